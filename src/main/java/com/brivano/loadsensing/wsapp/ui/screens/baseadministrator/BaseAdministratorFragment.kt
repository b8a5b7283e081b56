/*
 * Lets the user pick, create, edit and delete base node records, including each record's GNSS
 * radio region and frequency group. onAttach injects dependencies, takes the activity-scoped
 * BaseNodeViewModel, asks it for all base nodes and builds both list adapters, so these steps must
 * run before onCreateView wires the views. Loaded nodes arrive through the observed baseNodes and
 * refill the ID list. Each selection dialog records a pending index through its adapter callback:
 * confirm copies it into the matching selected index, and cancel restores the earlier one. Save
 * checks the fields, passes a BaseNode to updateBaseNode and reloads the list, while readings
 * received as a ReadingListSink can be copied into the position fields.
 */
package com.brivano.loadsensing.wsapp.ui.screens.baseadministrator

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import sensorlist.RegionAdapter
import app.ui.base.BaseFragment
import app.baseadmin.BaseNodeCreatedAlertAction
import app.baseadmin.BaseNodeViewModel
import app.baseadmin.DecimalRangeTextWatcher
import app.baseadmin.RangeTextWatcher
import app.basenode.BaseNode2 as BaseNode
import app.databinding.DialogBaseNodeIdSelectOptionBinding
import app.databinding.DialogRegionSelectBinding
import app.databinding.FragmentBaseAdministratorBinding
import app.di.AppComponent
import app.ui.helpers.UiUtils
import app.ui.helpers.ViewModelFactory
import readings.ChannelReading
import sensorlist.BaseNodeIdAdapter
import sensorlist.RadioRegionSelectionCallback
import app.ralrinex.ReadingListSink
import util.UnitFormatter
import com.brivano.loadsensing.wsapp.App
import com.brivano.loadsensing.wsapp.dataharvest.R
import com.brivano.loadsensing.wsapp.models.OptionItem
import com.brivano.loadsensing.wsapp.models.TextOption
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment
import com.brivano.ls.lib.config.radios.RadioForGnss
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class BaseAdministratorFragment : BaseFragment(), RadioRegionSelectionCallback, ReadingListSink {

    /** Factories */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /** View Binding */
    lateinit var binding: FragmentBaseAdministratorBinding
    /**
     * A new instance is created and swapped into the container on every press of the host's
     * RalriNex button.
     */
    private lateinit var ralriNexPerforming: RalriNexPerformingFragment
    /** View Models **/
    lateinit var baseAdministratorViewModel: BaseNodeViewModel

    /**
     * A sorted copy of listBaseNodeId wrapped as TextOption. The ID adapter's callback indices
     * point into this list, so it must stay in the same order as the data the adapter shows.
     */
    private lateinit var listBaseNodeIdSelectable: MutableList<TextOption>

    /**
     * The last non-null reading list from sendReading, or null until one arrives.
     * copyRalriNexItems reads it.
     */
    private var ralriNexReadings: List<ChannelReading>? = null

    private var regionAdapter: RegionAdapter? = null
    private var adapterBaseNodeId: BaseNodeIdAdapter? = null

    /**
     * The current items are the pending choice in an open dialog, and the selected items are the
     * last confirmed choice. Cancel and confirm move values between the two.
     */
    private var regionCurrentItem = 0
    private var regionSelectedItem = 0
    private var baseNodeIdCurrentItem = 0
    private var baseNodeIdSelectedItem = 0

    // Hold frequency groups for current base node ID.
    private var subgroupFrequencies: LongArray = longArrayOf()
    // Frequency group in effect when the region dialog was opened.
    private var subgroupFrequenciesOnOpen: LongArray = longArrayOf()

    // List of regions
    companion object {

        // Built once for the class: enum entries are de-duplicated and sorted by natural enum
        // order, and each becomes an OptionItem whose sub-options are the region's frequency-group
        // names, or empty when the region has none.
        private var LIST_RADIO_REGIONS: MutableList<OptionItem> = RadioForGnss.RadioRegionGnss.entries
            .distinct().sorted()
            .map {
                var subOptions: List<TextOption> = emptyList()
                if (RadioForGnss.RadioRegionGnss.hasSubOptions(it)) {
                    subOptions = RadioForGnss.RadioRegionGnss.getFreqGroupNames(it).map { v ->
                        TextOption(v)
                    }
                }
                OptionItem(
                    it.regionName,
                    subOptions.isNotEmpty(),
                    subOptions
                )
            }.toMutableList()
    }

    /**
     * Always starts with the placeholder entry. Since '<' sorts after digits, sorting ["<Add new
     * Base Node ID>", "3", "12"] gives ["12", "3", "<Add new Base Node ID>"], which puts the
     * placeholder last.
     */
    @JvmField
    var listBaseNodeId: MutableList<String> = mutableListOf("<Add new Base Node ID>")

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Initialize dependency injection
        val appComponent = (requireActivity().application as App).appComponent as AppComponent
        appComponent.inject(this)
        // The provider is scoped to the activity, so the activity and its other fragments share
        // this view model instance.
        baseAdministratorViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[BaseNodeViewModel::class.java]
        // The result is not returned here. It arrives later through baseNodes, which
        // setupObservers observes.
        baseAdministratorViewModel.getAllBaseNodes()

        // Initialize all adapters here
        initializeAdapters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentBaseAdministratorBinding.inflate(inflater, container, false)

        setupObservers()
        setupUI()

        return binding.root
    }

    private fun setupObservers() {
        // Each emission is appended to listBaseNodeId rather than replacing it, so callers reset
        // the list to just the placeholder before asking for a reload.
        baseAdministratorViewModel.baseNodes.observe(viewLifecycleOwner) { baseStations ->
            updateBaseNodeDropdown(baseStations)
        }
    }


    private fun initializeAdapters() {
        // Region adapter initialization
        regionSelectedItem = LIST_RADIO_REGIONS.indexOf(
            OptionItem(
                RadioForGnss.RadioRegionGnss.EUROPE.regionName,
                false,
                emptyList()
            )
        )

        regionCurrentItem = regionSelectedItem
        val defaultRegion = RadioForGnss.RadioRegionGnss.getRegionByPosition(regionSelectedItem)
        // The first frequency group (sub-option 0) of the default region is used until the user
        // picks another.
        subgroupFrequencies = RadioForGnss.RadioRegionGnss.getFreqGroup(defaultRegion, 0)

        regionAdapter =
            RegionAdapter(requireContext(), LIST_RADIO_REGIONS, { regionPosition, subOptionPosition ->
                regionCurrentItem = regionPosition
                // The pending region and its frequency group are applied right away, before any
                // confirm. This is why showRegionDropdown snapshots subgroupFrequencies, so cancel
                // can restore it.
                subgroupFrequencies = RadioForGnss.RadioRegionGnss.getFreqGroup(
                    RadioForGnss.RadioRegionGnss.getRegionByPosition(regionCurrentItem),
                    subOptionPosition
                )
            }, regionSelectedItem, R.layout.item_simple_select_option)

        // Base node ID adapter initialization
        listBaseNodeIdSelectable = listBaseNodeId.sorted().map { TextOption(it) }.toMutableList()
        // The ID adapter's callback only records the pending index. Nothing else changes until OK
        // or Delete is pressed.
        adapterBaseNodeId = BaseNodeIdAdapter(
            requireContext(),
            listBaseNodeIdSelectable,
            { index ->
                baseNodeIdCurrentItem = index
            },
            baseNodeIdSelectedItem,
            R.layout.item_simple_select_option
        )
    }

    private fun setupUI() {
        setupSaveClick()
        setupRalriNexClick()
        setupClearClick()
        setupBaseNodeIdDropdown()
        // Installs the input filters and range watchers on the four position fields once per view
        // creation.
        validateBasePosition()
        setupRegionDropdown()
    }

    private fun setupSaveClick() {
        // The save button lives in the host activity's layout. With a safe cast, nothing is wired
        // if another activity hosts this fragment.
        val rootView = activity as? BaseAdministratorActivity
        rootView?.mBinding?.saveButton?.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun setupRalriNexClick() {
        setupRalriNexWrapper()
        val rootView = activity as? BaseAdministratorActivity
        rootView?.mBinding?.ralriNexButton?.setOnClickListener {
            binding.fcvRalriNexBaseAdministrator.visibility = View.VISIBLE
            ralriNexPerforming = RalriNexPerformingFragment.getInstance()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fcv_take_sample_base_administrator, ralriNexPerforming)
            // Added to the back stack so that Back removes the RalriNex screen and returns to this
            // form.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun setupClearClick() {
        val rootView = activity as BaseAdministratorActivity?
        rootView?.mBinding?.toolbar?.title?.setOnClickListener {
            clearBaseNodeFields()
        }
    }

    private fun setupBaseNodeIdDropdown() {
        binding.tilBaseNodeId.editText?.setOnClickListener {
            showBaseNodeIdDropdown()
        }
    }

    private fun setupRalriNexWrapper() {
        // Toggles the RalriNex panel and rotates the arrow to match. The copy icon is shown while
        // expanded and hidden when collapsed.
        binding.secondImageView.setOnClickListener { view ->
            if (binding.ralriNexContainer.visibility == View.GONE) {
                UiUtils.expand(binding.ralriNexContainer)
                UiUtils.rotateView(view, 0f, 180f)
                binding.imageView.visibility = View.VISIBLE
            } else {
                UiUtils.collapse(binding.ralriNexContainer)
                UiUtils.rotateView(binding.secondImageView, 180f, 0f)
                binding.imageView.visibility = View.GONE
            }
        }
        binding.imageView.setOnClickListener {
            copyRalriNexItems()
        }
    }

    private fun setupRegionDropdown() {
        // Starts on Europe to match the regionSelectedItem default computed in initializeAdapters.
        binding.tilRegion.editText?.setText(
            RadioForGnss.RadioRegionGnss.EUROPE.regionName
        )
        binding.tilRegion.editText?.setOnClickListener {
            showRegionDropdown()
        }
    }

    private fun showBaseNodeIdDropdown() {
        val builder = AlertDialog.Builder(this.requireContext())
        val bindingDialog = DialogBaseNodeIdSelectOptionBinding.inflate(layoutInflater, null, false)
        builder.setView(bindingDialog.root)

        val alertDialog = builder.create()

        val layoutManager = LinearLayoutManager(context)
        bindingDialog.optionsRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = adapterBaseNodeId
            setItemViewCacheSize(50)
        }

        // Scrolls to the last confirmed ID, not to any unconfirmed pending choice.
        bindingDialog.optionsRecyclerView.scrollToPosition(baseNodeIdSelectedItem)

        bindingDialog.cancelButton.setOnClickListener {
            alertDialog.dismiss()
        }
        bindingDialog.okButton.setOnClickListener {
            onBaseNodeSelectConfirmClick(alertDialog)
        }
        bindingDialog.deleteButton.setOnClickListener {
            UiUtils.showInfoAlert(
                requireContext(),
                getString(R.string.deleting_base_id),
                getString(R.string.sure_to_delete),
                getString(R.string.delete),
                getString(R.string.cancel),
                DialogInterface.OnClickListener { _, _ ->
                    if (listBaseNodeIdSelectable[baseNodeIdCurrentItem].text != "<Add new Base Node ID>") {
                        baseAdministratorViewModel.deleteBaseNode(
                            listBaseNodeIdSelectable[baseNodeIdCurrentItem].text.toInt()
                        ) {
                            // The list is reset before reloading, because updateBaseNodeDropdown
                            // appends to it.
                            listBaseNodeId = mutableListOf("<Add new Base Node ID>")
                            baseAdministratorViewModel.getAllBaseNodes()
                        }
                    }
                },
                DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                }
            )
        }

        alertDialog.show()
    }

    /** Aux Methods */
    private fun showRegionDropdown() {
        val builder = AlertDialog.Builder(this.requireContext())
        val bindingDialog = DialogRegionSelectBinding.inflate(layoutInflater, null, false)
        builder.setView(bindingDialog.root)

        val alertDialog = builder.create()
        alertDialog.setOnDismissListener {
        }

        val layoutManager = LinearLayoutManager(context)
        bindingDialog.optionsRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = regionAdapter
            setItemViewCacheSize(50)
        }

        bindingDialog.optionsRecyclerView.scrollToPosition(regionSelectedItem)
        // Keeps the frequency group in effect on open, because adapter picks overwrite
        // subgroupFrequencies immediately and cancel has to put it back.
        subgroupFrequenciesOnOpen = subgroupFrequencies

        bindingDialog.cancelButton.setOnClickListener {
            onRegionCancelClick(alertDialog)
        }
        bindingDialog.confirmButton.setOnClickListener {
            onRegionConfirmClick(alertDialog)
        }

        alertDialog.show()
    }

    // Function to check if all inputs don't have error
    private fun checkIfInputsNoError(): Boolean {
        // A null error means the range watcher currently accepts the field. Empty text is checked
        // separately in onSaveClick.
        val latitude = binding.tilLatitude.error == null
        val longitude = binding.tilLongitude.error == null
        val altitude = binding.tilAltitude.error == null
        val accuracy = binding.tilAccuracy.error == null
        return latitude && longitude && altitude && accuracy
    }

    private fun onSaveClick(view: View) {

        val baseNodeId = binding.tieBaseNodeId.text.toString()
        val latitude = binding.tieLatitude.text.toString()
        val longitude = binding.tieLongitude.text.toString()
        val altitude = binding.tieAltitude.text.toString()
        val accuracy = binding.tieAccuracy.text.toString()
        val region = binding.tilRegion.editText?.text.toString()

        val requiredFields = mapOf(
            "Base Node ID" to baseNodeId,
            "Latitude" to latitude,
            "Longitude" to longitude,
            "Altitude" to altitude,
            "Accuracy" to accuracy,
            "Region" to region
        )
        // Checks run in order: any empty field first, then any field showing an error, and only
        // then the save.
        if (requiredFields.values.any { it.isEmpty() }) {
            UiUtils.showInfoAlert(this.requireContext(),
                getString(R.string.incomplete_data), getString(R.string.fill_data_msg),
                getString(R.string.ok), null,
                null, null)
        } else if (!checkIfInputsNoError()) {
            UiUtils.showInfoAlert(this.requireContext(), getString(R.string.data_with_errors),
                getString(R.string.solve_errors), getString(R.string.ok),
                null, null,
                null)
        } else {
            // Save or update
            baseAdministratorViewModel.updateBaseNode(
                // Row id 0: the insert lets SQLite assign the key.
                BaseNode(
                    0,
                    baseNodeId,
                    latitude.toDoubleOrNull(),
                    longitude.toDoubleOrNull(),
                    altitude.toDoubleOrNull(),
                    accuracy.toIntOrNull(),
                    10,
                    0,
                    region,
                    "",
                    subgroupFrequencies
                )
            ) {
                // After the view model reports back, shows the created alert, rebuilds the ID list
                // from the placeholder, reloads it, and puts the saved ID back in the field.
                BaseNodeCreatedAlertAction(this, baseNodeId).invoke(it)
                listBaseNodeId = mutableListOf("<Add new Base Node ID>")
                baseAdministratorViewModel.getAllBaseNodes()
                binding.tilBaseNodeId.editText?.setText(baseNodeId)
            }
        }
    }

    fun updateBaseNodeDropdown(baseStations: List<BaseNode>) {
        // A node with a null ID adds an empty string entry.
        listBaseNodeId.addAll(baseStations.map { it.baseNodeId ?: "" })

        listBaseNodeIdSelectable =
            listBaseNodeId.sorted().map { TextOption(it) }.toMutableList()

        // Actualizamos nuestro adaptador recyclerview con la nueva lista
        adapterBaseNodeId?.updateData(
            listBaseNodeIdSelectable
        )

    }

    /**
     * One callback serves both dialogs, so the same index is written as the pending item and
     * highlight for the region and ID adapters alike.
     */
    override fun onRadioButtonClicked(index: Int) {
        regionCurrentItem = index
        baseNodeIdCurrentItem = index
        regionAdapter?.selectedPosition = index
        adapterBaseNodeId?.selectedPosition = index
    }

    override fun sendReading(readings: List<ChannelReading>?) {
        // A null list is ignored and the previous readings are kept. Any non-null list also
        // reveals the copy icon.
        readings?.let {
            binding.imageView.visibility = View.VISIBLE
            ralriNexReadings = readings
        }
    }

    private fun copyRalriNexItems() {
        ralriNexReadings?.let {

            // Reads positions 2, 3 and 4 of the first channel reading as latitude, longitude and
            // altitude. An empty list, or fewer than five values, throws
            // IndexOutOfBoundsException. Rounding to 9, 9 and 4 decimals matches the decimal
            // limits of the field regexes, so the filters accept the pasted text.
            val lat = UnitFormatter.rounToDecimals(it[0].values[2].value.toDouble(), 9).toString()
            val long = UnitFormatter.rounToDecimals(it[0].values[3].value.toDouble(), 9).toString()
            val alt = UnitFormatter.rounToDecimals(it[0].values[4].value.toDouble(), 4).toString()

            binding.tilLatitude.editText?.setText(lat)
            binding.tilLongitude.editText?.setText(long)
            binding.tilAltitude.editText?.setText(alt)

            Toast.makeText(context, getString(R.string.readings_copied), Toast.LENGTH_SHORT).show()
        }
    }

    private fun validateBasePosition(){
        validateLatitudeInput()
        validateLongitudeInput()
        validateAltitudeInput()
        validateAccuracyInput()
    }

    private fun validateCorrections(){
        setupRegionDropdown()
    }

    private fun validateLatitudeInput(){
        // The pattern allows an optional minus, up to two integer digits and up to nine decimals.
        // The -90..90 bounds go to the range watcher, so for example "95" gets past the filter and
        // is left to the watcher.
        validateInput(
            binding.tieLatitude,
            binding.tilLatitude,
            "-?(\\d{0,2})(\\.\\d{0,9})?", -90.0, 90.0, getString(R.string.latitude_input_error_msg)
        )
    }

    private fun validateLongitudeInput(){
        validateInput(
            binding.tieLongitude,
            binding.tilLongitude,
            "-?(\\d{0,3})(\\.\\d{0,9})?", -180.0, 180.0, getString(R.string.longitude_input_error_msg)
        )
    }

    /**
     * The pattern allows up to four integer digits and four decimals. The bounds -1000 to
     * 5710.8863 go to DecimalRangeTextWatcher.
     */
    private fun validateAltitudeInput() {
        validateInput(
            binding.tieAltitude,
            binding.tilAltitude,
            "-?(\\d{0,4})(\\.\\d{0,4})?",
            minValue = -1000.0,
            maxValue = 5710.8863,
            errorMsg = getString(R.string.altitude_input_error_msg)
        )
    }

    private fun validateAccuracyInput() {
        validateIntegerInput(
            binding.tieAccuracy,
            binding.tilAccuracy,
            "^(|[1-9][0-9]{0,3}|[1-5][0-9]{4}|6[0-4][0-9]{3}|65[0-4][0-9]{2}|655[0-2][0-9]|6553[0-5])$",
            minValue = 1,
            maxValue = 65535,
            errorMsg = getString(R.string.accuracy_input_error_msg)
        )
    }

    private fun validateIntegerInput(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        regex: String,
        minValue: Int? = null,
        maxValue: Int? = null,
        errorMsg: String
    ) {
        // Builds the text the edit would produce: dest before dstart, plus source[start, end),
        // plus dest after dend. Returning "" drops the edit and null accepts it. For example,
        // typing "6" after "6553" gives "65536", which is rejected. Because every intermediate
        // text must match, the pattern has to accept each prefix of a valid value.
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                val beforeCursor = dest.toString().substring(0, dstart)
                val inserted = source.toString().substring(start, end)
                val afterCursor = dest.toString().substring(dend)
                val newString = beforeCursor + inserted + afterCursor

                // Empty text is always allowed, so the field can be cleared completely.
                if (newString.isEmpty()) {
                    return@InputFilter null
                }
                if (!newString.matches(regex.toRegex())) {
                    ""
                } else {
                    null
                }
            }
        )
        editText.addTextChangedListener(RangeTextWatcher(minValue, maxValue, inputLayout, errorMsg))
    }

    private fun validateInput(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        regex: String,
        minValue: Double? = null,
        maxValue: Double? = null,
        errorMsg: String
    ) {
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                val beforeCursor = dest.toString().substring(0, dstart)
                val inserted = source.toString().substring(start, end)
                val afterCursor = dest.toString().substring(dend)
                val newString = beforeCursor + inserted + afterCursor

                // A lone minus typed as the first character is accepted, so a negative value can
                // be started.
                if (newString == "-" && dstart == 0) {
                    return@InputFilter null
                }
                if (!newString.matches(regex.toRegex())) {
                    ""
                } else {
                    null
                }
            }
        ) // Permitir números negativos y decimales
        // The range check happens after the edit, in the watcher, since the regex only limits the
        // digit layout.
        editText.addTextChangedListener(
            DecimalRangeTextWatcher(
                minValue,
                maxValue,
                inputLayout,
                errorMsg
            )
        )
    }

    private fun vibrationAnimation(view: View) {
        // A shake animation: horizontal offsets shrink from 25 to 15 to 6 and end at 0, over 500
        // ms.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            25f,
            -25f,
            25f,
            -25f,
            15f,
            -15f,
            6f,
            -6f,
            0f
        )
        animator.duration = 500L
        animator.start()
    }

    /**
     * Clears the position fields, their errors and the region, but leaves the base node ID alone.
     * Save then reports incomplete data until a region is chosen again.
     */
    private fun clearBaseNodeFields(){
        binding.tilLatitude.editText?.setText("")
        binding.tilLongitude.editText?.setText("")
        binding.tilAltitude.editText?.setText("")
        binding.tilAccuracy.editText?.setText("")
        binding.tilRegion.editText?.setText("")
        binding.tilLatitude.error = null
        binding.tilLongitude.error = null
        binding.tilAltitude.error = null
        binding.tilAccuracy.error = null
    }

    /**
     * Fills the form from a loaded node through toString, so a null value is shown as the text
     * "null". The stored frequency group replaces subgroupFrequencies.
     */
    fun updateScreenWhenNodeSelected(baseStation: BaseNode) {

        binding.tilBaseNodeId.editText?.setText(baseStation.baseNodeId)
        binding.tilLatitude.editText?.setText(baseStation.latitude.toString())
        binding.tilLongitude.editText?.setText(baseStation.longitude.toString())
        binding.tilAltitude.editText?.setText(baseStation.altitude.toString())
        binding.tilAccuracy.editText?.setText(baseStation.accuracy.toString())
        binding.tilRegion.editText?.setText(baseStation.region.toString())

        subgroupFrequencies = baseStation.frequencies
        val selectedRegion = RadioForGnss.RadioRegionGnss.getRegionByName(baseStation.region.toString())
        regionSelectedItem = LIST_RADIO_REGIONS.indexOf(
            OptionItem(
                selectedRegion.regionName,
                false,
                if (RadioForGnss.RadioRegionGnss.hasSubOptions(selectedRegion)) {
                    RadioForGnss.RadioRegionGnss.getFreqGroupNames(selectedRegion).map { TextOption(it) }
                } else {
                    emptyList()
                }
            )
        )

        // Only the highlight and the confirmed index move here. regionCurrentItem keeps its
        // previous value.
        regionAdapter?.selectedPosition = regionSelectedItem

    }

    private fun onBaseNodeSelectConfirmClick(dialog: Dialog) {
        baseNodeIdSelectedItem = baseNodeIdCurrentItem
        val input = binding.tieBaseNodeId
        val selectedBaseNodeId: String =
            (listBaseNodeIdSelectable[baseNodeIdSelectedItem].text)
        binding.tilBaseNodeId.editText?.setText(selectedBaseNodeId)

        // The placeholder switches the ID field to numeric entry, clears the form, shakes the
        // field and pre-fills accuracy with 20000. Any other ID locks the field and loads that
        // node asynchronously by its parsed integer ID.
        if (selectedBaseNodeId == "<Add new Base Node ID>") {
            binding.tilBaseNodeId.editText?.setText("")
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.isFocusable = true
            input.isFocusableInTouchMode = true
            input.isClickable = true
            vibrationAnimation(binding.tilBaseNodeId)
            clearBaseNodeFields()
            binding.tilAccuracy.editText?.setText("20000")

        } else {
            input.isFocusable = false
            input.isFocusableInTouchMode = false
            input.isClickable = false

            baseAdministratorViewModel.getBaseNodeById(
                selectedBaseNodeId.toInt()
            ) { baseNode ->
                updateScreenWhenNodeSelected(baseNode)
            }
        }

        dialog.dismiss()
    }

    /**
     * Undoes the pending region pick, including the frequency group already applied by the adapter
     * callback.
     */
    private fun onRegionCancelClick(dialog: Dialog) {
        regionAdapter?.selectedPosition = regionSelectedItem
        regionCurrentItem = regionSelectedItem
        subgroupFrequencies = subgroupFrequenciesOnOpen
        dialog.dismiss()
    }

    /**
     * Commits the pending region and shows its name. The matching frequency group was already set
     * by the adapter callback.
     */
    private fun onRegionConfirmClick(dialog: Dialog) {
        regionSelectedItem = regionCurrentItem
        val selectedItem: String = LIST_RADIO_REGIONS[regionSelectedItem].text
        binding.tilRegion.editText?.setText(selectedItem)

        dialog.dismiss()
    }
}
