/*
 * Runs the main screen for the connected node: it builds the node's menu, shows node details and
 * notifications, and sends each user choice to another screen or dialog. onCreate inflates the
 * binding, injects dependencies, gets MainViewModel and attaches observers to its LiveData, then
 * builds the views. onResume asks the view model for fresh node data when App.session exists, and
 * otherwise goes to the welcome screen. Clicks go through FragmentNavigator, and results from
 * other screens come back through onActivityResult. Those results and any errors are shown in one
 * shared ConfirmationDialog, while two static flags carry firmware state from one instance to the
 * next.
 */
package com.brivano.loadsensing.wsapp.ui.screens.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ActionMessage;
import com.brivano.loadsensing.wsapp.models.MainMenuItem;
import com.brivano.loadsensing.wsapp.models.MenuItemModel;
import com.brivano.loadsensing.wsapp.models.NodeInfo;
import com.brivano.loadsensing.wsapp.ui.screens.aboutscreen.AboutFragment;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.nodes.NodeType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import databinding.ActivityMainBinding;
import app.databinding.AutoStartDialogBinding;

import dialogs.ConfirmationDialog;
import dialogs.PopupMenuWindow;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import mainmenu.BackPressedCallback;
import mainmenu.MainError;
import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import menus.MainMenuAdapter;
import menus.PopupMenuAction;
import menus.PopupMenuListener;
import menus.TopNotificationAction;
import menus.TopNotificationAdapter;
import menus.TopNotificationListener;

import app.wiring.NodeTypeProfile;

import app.input.SingleEvent;
import app.input.SwipeDismissCallback;

// Main screen: shows the node's main menu and hosts the About and
// More node info screens as fragments on top of the drawer layout.

public class MainActivity extends AppCompatActivity implements
                                                TopNotificationListener, PopupMenuListener
{
    /**
     * Static, so the value outlives this instance. Only a firmware-update event sets it to true,
     * and nothing in this class sets it back to false. checkUpdateTopNotification reads it to keep
     * the top notification, and the firmware menu entry passes it to the navigator.
     */
    public static boolean firmwareUpdateAvailable = false;

    /**
     * Static gate for the hasFirmwareFixes request in onCreate, which runs only while this is
     * false; onDestroy sets it back to false for the next instance.
     */
    public static boolean firmwareFixesChecked = false;

    /**
     * Filled by the app component in onCreate and null until then; adapters, layout managers and
     * the popup window use it as their context.
     */
    @Inject
    public Context context;

    /**
     * Lets ViewModelProvider build MainViewModel with its dependencies, so it must be injected
     * before the provider call in onCreate.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Weak, so this field alone does not keep the fragment alive; back handling finds the shown
     * fragment through the fragment manager instead of this field.
     */
    public WeakReference<MoreNodeInfoFragment> moreNodeInfoRef;

    /**
     * Holds the top notifications, which can be swiped away; on resume its first item is dropped
     * unless a firmware update has been flagged.
     */
    public TopNotificationAdapter topNotificationAdapter;

    /**
     * A new window is built on each popup button click, and onFloatMenuItemClick dismisses it
     * after acting on the choice.
     */
    public PopupMenuWindow popupMenu;

    /**
     * Created in onCreate and set to null in onDestroy; every screen change on this screen goes
     * through it.
     */
    public FragmentNavigator navigator;

    public MainViewModel mainViewModel;

    /**
     * Rebuilt by setupMainMenu. Order matters here, because the optional entries are inserted at
     * fixed indices into the default list.
     */
    public ArrayList<MainMenuItem> menuItems;

    /**
     * Set to this instance in onCreate; the popup menu uses it as the context for its background
     * drawable.
     */
    public MainActivity activityRef;

    /**
     * A single dialog serves error messages, result messages and the radio-disabled prompt; each
     * opener rewrites the title, text and buttons before showing it.
     */
    public ConfirmationDialog notificationDialog;

    /**
     * Only the latest set-time dialog is kept, so that onPause and onDestroy can dismiss it.
     */
    public AlertDialog setTimeDialog;

    /**
     * The last power state seen, null before the first one arrives; it lets the snackbar appear
     * only when the state changes.
     */
    public NodeType.UsbPoweredInfo lastUsbPoweredInfo;

    /**
     * Binding for the activity layout, valid from onCreate onward; all views here are reached
     * through it.
     */
    public ActivityMainBinding binding;

    /**
     * CLEAR_TASK together with NEW_TASK starts a fresh task with this activity as its root,
     * dropping any screens stacked before it. NEW_TASK also lets a context that is not an activity
     * start it.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Order matters here: injection must finish before ViewModelProvider reads viewModelFactory,
     * and the view model must exist before the binding and observers use it. setupView runs last
     * because the menu it builds reads App.nodeType and may call the view model.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((App) getApplication()).getAppComponent().inject(this);

        //get back press action
        OnBackPressedDispatcher onBackPressedDispatcher =
                getOnBackPressedDispatcher();
        // The callback is registered with this activity as its lifecycle owner, so it stops
        // getting back presses once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this,
                new BackPressedCallback(this, true));

        //set view model
        mainViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(MainViewModel.class);

        navigator = new FragmentNavigator(this, getSupportFragmentManager());

        this.activityRef = this;
        //set dialog
        notificationDialog = new ConfirmationDialog(this);

        binding.setMainViewModel(mainViewModel);
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this);
        binding.topActionButton.setOnClickListener(this::onSetupWizardClick);
        binding.bottomActionButton.setOnClickListener(this::onPopupMenuClick);

        // Observers attached after this call still get the latest value their LiveData holds,
        // delivered once the activity is started.
        mainViewModel.getFirmwareUpdateFromNode();

        // Each observer below is tied to this lifecycle, so it gets values only while the activity
        // is started and is removed on destroy.
        mainViewModel.nodeLiveData.observe(this,this::observeNodeLiveData);

        mainViewModel.firmwareUpdateEvent.observe(this,
                this::observeFirmwareUpdate);

        mainViewModel.errors.observe(this,this::observeErrors);

        mainViewModel.radioConfig.observe(this,this::observeRadioConfig);

        mainViewModel.setTime.observe(this,this::observeSetTime);

        mainViewModel.setupAutoStartWizard.observe(this,
                this::observeSetupAutoStartWizard);

        mainViewModel.usbPoweredInfo.observe(this,
                this::observeUsbPoweredInfo);


        // Runs only while the static flag is false.
        if (!firmwareFixesChecked)
        {
            mainViewModel.hasFirmwareFixes();
        }

        setupView();
    }

    /**
     * Empty action listener, used for the snackbar that reports an exported config file.
     */
    private static void onNoOpClick(View view)
    {

    }

    /**
     * With a session, this re-sends five node requests on every resume, so the header refreshes
     * after the user comes back from another screen. It also turns back on the scrolling and
     * drawer views that onPause turned off. Without a session, it goes to the welcome screen and
     * makes no requests.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if (App.session != null)
        {
            mainViewModel.uptimeRequest();
            mainViewModel.getNodeSerialNumber();
            mainViewModel.getNodeInfo();
            mainViewModel.getNetworkId();
            mainViewModel.getRadioType();

            binding.scrollLayout.setEnableScrolling(true);
            // The drawer stays locked closed on both pause and resume; only scrolling and the
            // enabled state of its views change.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            UiUtils.enableDisableView(binding.drawerLayout,true);
            checkUpdateTopNotification();
        }
        else
        {
            navigator.toWelcome();
        }
    }

    /**
     * Turns off scrolling and the drawer's views while the activity is not in front. It dismisses
     * the set-time dialog, which opens again only when setTime next emits true.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.scrollLayout.setEnableScrolling(false);
        if (setTimeDialog != null)
        {
            setTimeDialog.dismiss();
        }
        UiUtils.enableDisableView(binding.drawerLayout, false);
    }

    /**
     * notificationDialog is created in onCreate, so it is dismissed without a null check;
     * setTimeDialog exists only if one was opened, so it is checked first.
     */
    @Override
    public final void onDestroy()
    {
        notificationDialog.dismiss();
        if (setTimeDialog != null)
        {
            setTimeDialog.dismiss();
        }
        navigator = null;
        firmwareFixesChecked = false;
        super.onDestroy();
    }

    /**
     * Back presses go through three cases in order: an open More node info screen is closed; any
     * other open fragment is removed from the drawer_layout container; and with neither open, the
     * activity finishes with its exit transition. Both flags live in the view model, so they
     * survive recreation.
     */
    public final void handleBackPressedLogic()
    {
        if (mainViewModel.moreNodeInfoOpen)
        {
            // The fragment shown, also after a recreation that left moreNodeInfoRef unset.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.drawer_layout);
            if (shown instanceof MoreNodeInfoFragment)
                ((MoreNodeInfoFragment) shown).close();
        }
        else if (mainViewModel.fragmentOpen)
        {
            navigator.removeFragment(R.id.drawer_layout);
        }
        else
        {
            finishAfterTransition();
        }
    }

    @SuppressLint("InflateParams")
    private void setupView()
    {
        setSupportActionBar(findViewById(R.id.tb_main));
        //noinspection ConstantConditions
        getSupportActionBar().setCustomView(R.layout.toolbar_main);

        // The version label shows a fixed version string, and tapping it opens the About screen.
        binding.toolbarInclude.versionText.setText(getString(R.string.version,
                "2.11.0"));
        binding.toolbarInclude.versionText.setOnClickListener(this::onAboutClick);

        topNotificationAdapter = new TopNotificationAdapter(context);
        binding.topNotificationRecycler.setLayoutManager(new LinearLayoutManager(context));

        //add divider
        @SuppressLint("UseCompatLoadingForDrawables")
        DividerItemDecoration dividerItemDecoration =
            new DividerItemDecoration(context, RecyclerView.VERTICAL);
        //noinspection ConstantConditions
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider));
        binding.topNotificationRecycler.addItemDecoration(dividerItemDecoration);

        binding.topNotificationRecycler.setAdapter(topNotificationAdapter);
        // Taps on notification rows reach onTopNotificationItemClick.
        topNotificationAdapter.listener = this;

        //add swipe to dismiss
        SwipeDismissCallback swipeDismissCallback =
            new SwipeDismissCallback(topNotificationAdapter);

        // The swipe callback is built with the adapter, so swipes act on that adapter's items.
        ItemTouchHelper itemTouchHelper =
            new ItemTouchHelper(swipeDismissCallback);
        itemTouchHelper.attachToRecyclerView(binding.topNotificationRecycler);

        setupMainMenu();

        // The more button only sends an uptime request again; it does not open a screen.
        binding.moreButton.setOnClickListener(this::onUptimeRequestClick);
        binding.usbWarningView.setOnClickListener(this::onUsbPoweredWarningClick);
    }

    /**
     * Adds seven fixed entries in display order. It must run before the optional setups, because
     * they insert by index into this list.
     */
    private void generateDefaultMainMenu()
    {

        menuItems.add(new MainMenuItem(R.drawable.ic_take_sample,
                getString(R.string.take_a_sample),this::onRalriNexClick));
        menuItems.add(new MainMenuItem(R.drawable.ic_download,
                getString(R.string.download_data),this::onDownloadDataClick));
        menuItems.add(new MainMenuItem(R.drawable.ic_radio_test,
                getString(R.string.radio_coverage_test),this::onRadioTestClick));
        menuItems.add(new MainMenuItem(R.drawable.ic_firmware,
                getString(R.string.firmware_update),this::onFirmwareUpdateClick));
        menuItems.add(new MainMenuItem(R.drawable.ic_set_current_time,
                getString(R.string.set_current_time),this::onSetTimeClick));
        menuItems.add(new MainMenuItem(R.drawable.ic_factory_reset,
                getString(R.string.factory_reset),this::onFactoryResetClick));
        menuItems.add(new MainMenuItem(R.drawable.ic_reboot_node,
                getString(R.string.reboot_node),this::onRebootNodeClick));
    }

    /**
     * This is a separate button, not a menu entry, and it is shown only when the profile sets the
     * flag.
     */
    private void setupSetLastConfig(NodeTypeProfile nodeType)
    {
        boolean hasSetLastConfig = nodeType.hasSetLastConfig;
        if (hasSetLastConfig)
        {
            binding.setLastConfigButton.setVisibility(View.VISIBLE);
            binding.setLastConfigButton.setOnClickListener(this::onSetLastConfigClick);
        }
        else
        {
            binding.setLastConfigButton.setVisibility(View.GONE);
        }
    }

    private void setupSensorSettings(NodeTypeProfile nodeType)
    {
        boolean hasSensorSettings = nodeType.hasSensorSettings;
        if (hasSensorSettings)
        {
            // Index 0 puts sensor settings ahead of the default entries; pointing mode, added
            // later, goes in front of it.
            menuItems.add(0,
                    new MainMenuItem(R.drawable.ic_settings,
                            getString(R.string.sensor_settings),
                            this::onSensorSettingsClick));
        }
    }

    private void setupCalibrationParameters(NodeTypeProfile nodeType)
    {
        boolean hasCalibrationParameters = nodeType.hasCalibrationParameters;
        if (hasCalibrationParameters)
        {
            // Index 1 places this right after whatever is first. With sensor settings present it
            // follows them; without them it lands after Take a sample, giving [Take sample,
            // Calibration, Download, ...].
            menuItems.add(1,new MainMenuItem(R.drawable.ic_callibration_parameters,
                    getString(R.string.calibration_parameters),this::onCalibrationParametersClick));
        }
    }

    private void setupJalnoTiaMode(NodeTypeProfile nodeType)
    {
        boolean hasPointingMode = nodeType.hasPointingMode;
        if (hasPointingMode)
        {
            // Runs after the sensor and calibration setups, so pointing mode ends up as the very
            // first entry.
            menuItems.add(0,
                    new MainMenuItem(R.drawable.ic_laser_pointing,
                            getString(R.string.laser_pointing_mode),
                            this::onJalnoTiaClick));
        }
    }

    /**
     * Uses App.nodeType directly, so these entries appear even when the node has no profile.
     */
    private void setupGnssScreens()
    {
        NodeType nodeType = App.nodeType;
        if (nodeType == NodeType.LS_G7_GNSS)
        {
            // Inserted last, at indices 1 and 2, so the two GNSS entries come right after the
            // first entry.
            menuItems.add(1,
                    new MainMenuItem(R.drawable.ic_gnss_base_administrator,
                            getString(R.string.gnss_base_administrator),
                            this::onGnssAdministratorClick));

            menuItems.add(2,
                    new MainMenuItem(R.drawable.ic_gnss_corrections_coverage_test,
                            getString(R.string.gnss_corretions_coverage_test),
                            this::onGnssCoverageClick));
        }
    }

    /**
     * For a profile with every flag on and a GNSS node, the final order is [Pointing, GNSS admin,
     * GNSS coverage, Sensor settings, Calibration, Take sample, Download, Radio test, Firmware,
     * Set time, Factory reset, Reboot]. That is twelve entries, the most this menu can hold.
     */
    private void setupMainMenu()
    {
        NodeType nodeType = App.nodeType;
        NodeTypeProfile nodeTypeProfile = NodeTypeProfile.getAppNodeMap(nodeType);

        menuItems = new ArrayList<>();

        generateDefaultMainMenu();

        // A null profile skips all four flag-driven setups, so the set-last-config button keeps
        // the visibility it has in the layout.
        if (nodeTypeProfile != null)
        {
            setupSetLastConfig(nodeTypeProfile);
            setupSensorSettings(nodeTypeProfile);
            setupCalibrationParameters(nodeTypeProfile);
            setupJalnoTiaMode(nodeTypeProfile);
        }

        setupGnssScreens();

        // The null check comes first so equals is never called on null; the generic Modbus configs
        // are requested only when not yet loaded.
        if (nodeType != null && nodeType.equals(NodeType.LS_G6_DIG))
        {
            if (!GenericModbusCfgsManager.getInstance().isConfigLoaded())
            {
                mainViewModel.setJsonConfigs();
            }
        }

        MainMenuAdapter menuAdapter = new MainMenuAdapter(context, menuItems);

        binding.mainMenuRecycler
                .setLayoutManager(new LinearLayoutManager(context));

        binding.mainMenuRecycler.setAdapter(menuAdapter);
        // At most twelve menu rows exist, so with a cache of 50 every row stays cached once it has
        // been created.
        binding.mainMenuRecycler.setItemViewCacheSize(50);

    }

    private void observeErrors(MainError mainError)
    {
        // Only ERROR_GETTING_RADIO_CONFIG produces a dialog; any other error value is ignored
        // here.
        switch (mainError)
        {
            case ERROR_GETTING_RADIO_CONFIG:
                showNotificationDialog(R.string.title_error_getting_radio_settings,
                        R.string.try_again);
                break;
        }
    }

    private void observeFirmwareUpdate(SingleEvent<Boolean> fwUpdate)
    {
        // Acts only when getContentIfNotHandled returns non-null and content is TRUE. A null from
        // that call, or content that is FALSE or null, does nothing.
        if (fwUpdate.getContentIfNotHandled() != null &&
                Boolean.TRUE.equals(fwUpdate.content))
        {
            // The static flag keeps the notification on later resumes and makes the firmware menu
            // entry open with true.
            firmwareUpdateAvailable = true;
            topNotificationAdapter.addItem(new ActionMessage(
                    getString(R.string.available_firmware_update_for_this_node),
                    TopNotificationAction.OPEN_FW_UPDATE));

            openUpdateFirmwareDialog();
        }
    }

    /**
     * When the radio is enabled, the network id passed to the radio test is 2 for cloud and 1
     * otherwise, together with the view model's radioTestTarget. When it is disabled, a dialog
     * offers the setup wizard instead.
     */
    private void observeRadioConfig(RadioConfig radioConfig)
    {
        if (radioConfig.isRadioEnabled())
        {
            int networkId;
            if (radioConfig.isCloud())
            {
                networkId = 2;
            }
            else
            {
                networkId = 1;
            }
            navigator.toRadioTestCoverageFromMain(networkId, mainViewModel.radioTestTarget);
        }
        else
        {
            openRadioDisabledDialog();
        }
    }

    @SuppressLint("SetTextI18n")
    private void observeNodeLiveData(NodeInfo nodeInfo)
    {
        // The node id is formatted into a string resource, while the model text is shown as
        // received.
        binding.nodeIdText.setText(getString(R.string.node_id_with_id, nodeInfo.nodeId));
        binding.nodeModelText.setText(nodeInfo.model);
    }

    private void observeSetTime(Boolean value)
    {
        // Boolean.TRUE.equals treats false and null the same way, so neither one opens the dialog.
        if (Boolean.TRUE.equals(value))
        {
            openSetTimeDialog();
        }
    }

    private void observeSetupAutoStartWizard(boolean setupAutoStartWizard)
    {
        if (setupAutoStartWizard)
        {
            // The dialog cannot be cancelled by back or by touching outside, so only its two
            // buttons close it. Cancel just dismisses it; OK also opens the setup wizard.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AutoStartDialogBinding alertDialogBinding =
                    AutoStartDialogBinding.inflate(getLayoutInflater(), null,
                            false);

            builder.setView(alertDialogBinding.getRoot());
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            alertDialogBinding.cancelButton.setOnClickListener(
                    (view) -> dialog.dismiss());
            dialog.show();

            // Set after show, which still comes before any tap is possible.
            alertDialogBinding.okButton.setOnClickListener(
                    (view) -> onAutoStartWizardClick(dialog, view));
        }
    }

    private void observeUsbPoweredInfo(NodeType.UsbPoweredInfo usbPoweredInfo)
    {
        // The warning view shows for every state except BATTERY_POWERED.
        if (usbPoweredInfo.equals(NodeType.UsbPoweredInfo.BATTERY_POWERED))
        {
            binding.usbWarningView.setVisibility(View.GONE);
        }
        else
        {
            binding.usbWarningView.setVisibility(View.VISIBLE);
        }

        // Example: USB_POWERED_NO_SWITCH arriving twice shows the snackbar once; a later
        // BATTERY_POWERED counts as a change, but the helper returns without showing anything.
        if (lastUsbPoweredInfo == null ||
                lastUsbPoweredInfo != usbPoweredInfo)
        {
            showUsbPoweredWaringSnackBar(binding.getRoot(), usbPoweredInfo);
        }
        lastUsbPoweredInfo = usbPoweredInfo;
    }

    private void openSetTimeDialog()
    {
        // The returned dialog is kept so that onPause and onDestroy can dismiss it.
        setTimeDialog = UiUtils.showDialogNotification(this,
                this::onSetTimeDialogClick,
                R.drawable.ic_timer,
                getString(R.string.update_node_time),
                getString(R.string.update_time));
    }

    private void openRadioDisabledDialog()
    {
        // Writes title, text and both buttons again each time, because showNotificationDialog may
        // have changed them for another message.
        notificationDialog.setTitleText(R.string.radio_disabled);
        notificationDialog.setDescription(R.string.no_radio_settings_explanation);
        notificationDialog.setNegativeButton(R.string.cancel,
                this::onRadioDisabledCancelClick);

        notificationDialog.setPositiveButton(R.string.run_setup_wizard,
                this::onRadioDisabledSetupWizardClick);

        notificationDialog.show();
    }

    private void openUpdateFirmwareDialog()
    {
        // This dialog is not stored in a field, so the lifecycle methods do not dismiss it.
        UiUtils.showDialogNotification(this,
                this::onUpdateFirmwareDialogClick,
                R.drawable.ic_info_outlined,
                getString(R.string.firmware_update_available),
                getString(R.string.update_firmware));
    }

    private void openPopupNodeMenu()
    {
        List<MenuItemModel> items = createPopupMenuItems();
        // Each click builds a new window from a new item list.
        this.popupMenu = new PopupMenuWindow(context, items);
        popupMenu.setBackgroundDrawable(ContextCompat.getDrawable(activityRef,
                android.R.color.transparent));
        // Routes the chosen item to onFloatMenuItemClick.
        popupMenu.adapter.listener = this;
        popupMenu.showAsDropDown(binding.popupAnchor, 0, 0,
                Gravity.END);
    }

    private void showNotificationDialog(int titleRes, int descriptionRes)
    {
        notificationDialog.setTitleText(titleRes);
        notificationDialog.setDescription(descriptionRes);
        // Hides the negative button, so OK, which only dismisses, is the single button.
        notificationDialog.showNegativeButton(false);
        notificationDialog.setPositiveButton(R.string.ok,
                this::onNotificationDialogClick);

        notificationDialog.show();
    }

    private static void showUsbPoweredWaringSnackBar(View anchorView,
                                                     NodeType.UsbPoweredInfo usbPoweredInfo)
    {
        // A null state shows nothing, and BATTERY_POWERED returns before any snackbar is made.
        if (usbPoweredInfo != null)
        {
            int resId;
            switch (usbPoweredInfo)
            {
                case BATTERY_POWERED:
                    return;
                case USB_POWERED_NO_SWITCH:
                    resId = R.string.usb_battery_info;
                    break;
                case USB_POWERED_WITH_SWITCH:
                    resId = R.string.usb_battery_info_switch;
                    break;
                default:
                    // Any enum constant not listed above throws instead of showing a snackbar.
                    throw new LsRuntimeException("Invalid usb powered info", 0);
            }
            Snackbar snackbar = Snackbar.make(anchorView, resId,
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.dismiss,
                    (view) -> onUsbPoweredSnackBarDismissClick(snackbar, view));

            View view = snackbar.getView();
            TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
            // Allows up to five lines, so the long power messages can wrap.
            textView.setMaxLines(5);
            snackbar.show();
        }
    }

    /**
     * Always the same two entries; their actions are handled in onFloatMenuItemClick.
     */
    private List<MenuItemModel> createPopupMenuItems()
    {
        List<MenuItemModel> listItems = new ArrayList<>();

        listItems.add(new MenuItemModel(R.drawable.ic_node,
                getString(R.string.more_node_info),
                PopupMenuAction.OPEN_MORE_NODE_INFO_SCREEN));

        listItems.add(new MenuItemModel(R.drawable.ic_pencil,
                getString(R.string.change_node_id),
                PopupMenuAction.OPEN_CHANGE_NODE_ID_DIALOG));

        return listItems;
    }

    /**
     * When no update has been flagged, each call removes at most one item, the first, and does
     * nothing on an empty adapter.
     */
    private void checkUpdateTopNotification()
    {
        if (!firmwareUpdateAvailable)
        {
            if (topNotificationAdapter.getItemCount() != 0)
            {
                topNotificationAdapter.dismissItem(0);
            }
        }
    }

    /*
     * CALLED FROM VIEW
     */
    private void onRadioTestClick(View view)
    {
        mainViewModel.checkRadioSettingsBeforeStartRadioCoverageFromMain();
    }

    private void onDownloadDataClick(View view)
    {
        navigator.toDownloadData();
    }

    private void onSensorSettingsClick(View view)
    {
        navigator.toSensorSettingsForResult(false);
    }

    private void onCalibrationParametersClick(View view)
    {
        navigator.toCalibrationParameters();
    }

    private void onJalnoTiaClick(View view)
    {
        navigator.toJalnoTiaMode();
    }
    private void onGnssAdministratorClick(View view)
    {
        navigator.toBaseAdministrator();
    }

    private void onGnssCoverageClick(View view)
    {
        navigator.toCorrectionsCoverageTest();
    }

    private void onSetLastConfigClick(View view)
    {
        navigator.toSetLastConfig();
    }

    private void onAboutClick(View view)
    {
        navigator.replaceFragment(AboutFragment.Companion.getInstance(),R.id.drawer_layout);
    }

    private void onRalriNexClick(View view)
    {
        navigator.toRalriNex();
    }

    private void onFirmwareUpdateClick(View view)
    {
        // Passes the static flag's current value, which is false until an update event has
        // arrived.
        navigator.toFirmwareUpdate(firmwareUpdateAvailable);
    }

    private void onSetTimeClick(View view)
    {
        navigator.toSetTimeForResult();
    }

    private void onUptimeRequestClick(View view)
    {
        mainViewModel.uptimeRequest();
    }

    private void onFactoryResetClick(View view)
    {
        navigator.toFactoryResetForResult();
    }

    private void onRebootNodeClick(View view)
    {
        navigator.toRebootNodeForResult();
    }

    private void onSetupWizardClick(View view)
    {
        navigator.toSetupWizardForResult();
    }

    /**
     * Shows the snackbar again with the current LiveData value, even if it matches
     * lastUsbPoweredInfo; a null value shows nothing.
     */
    private void onUsbPoweredWarningClick(View view)
    {
        showUsbPoweredWaringSnackBar(binding.getRoot(),
                mainViewModel.usbPoweredInfo.getValue());
    }

    private void onPopupMenuClick(View view)
    {
        openPopupNodeMenu();
    }

    private void onSetTimeDialogClick(View view)
    {
        navigator.toSetTimeForResult();
    }

    private void onUpdateFirmwareDialogClick(View view)
    {
        navigator.toFirmwareUpdate(true);
    }

    private void onNotificationDialogClick(View view)
    {
        notificationDialog.dismiss();
    }

    private void onRadioDisabledCancelClick(View view)
    {
        notificationDialog.dismiss();
    }

    private void onRadioDisabledSetupWizardClick(View view)
    {
        // The dialog is dismissed before navigating, so it does not stay behind the new screen.
        notificationDialog.dismiss();
        navigator.toSetupWizardForResult();
    }

    private void onAutoStartWizardClick(AlertDialog dialog, View view)
    {
        dialog.dismiss();
        navigator.toSetupWizardForResult();
    }

    private static void onUsbPoweredSnackBarDismissClick(Snackbar snackbar, View view)
    {
        snackbar.dismiss();
    }



    /**
     * Request codes not listed, and result codes not matched within a case, show nothing. Codes
     * 107 and 104 also call updateMainViewFactoryResetFields on RESULT_OK. Code 108 reports an
     * error only for result -3, so RESULT_CANCELED shows nothing there. Code 105 uses its own
     * result codes: 10500 gives the import message and 10510 gives the export message.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 250:
                if (resultCode == RESULT_OK)
                {
                    UiUtils.showSnackBar(binding.drawerLayout, R.string.device_configured);
                }
                break;

            case 105:
                if (resultCode == 10500)
                {
                    UiUtils.showSnackBar(binding.drawerLayout, R.string.config_file_imported_successfully);
                }
                else if (resultCode == 10510)
                {
                    UiUtils.showSnackBarWithAction(binding.drawerLayout,
                            R.string.config_file_exported_successfully,
                            R.string.open_file,
                            MainActivity::onNoOpClick);
                }
                break;
            case 107:
                if (resultCode == Activity.RESULT_OK)
                {
                    showNotificationDialog(R.string.set_time,
                            R.string.explanation_set_time);

                    mainViewModel.updateMainViewFactoryResetFields();
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    showNotificationDialog(R.string.error,
                            R.string.explanation_set_time_failed);
                }
                break;
            case 103:
                if (resultCode == Activity.RESULT_OK)
                {
                    showNotificationDialog(R.string.rebooted,
                            R.string.explanation_node_rebooted);
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    showNotificationDialog(R.string.error,
                            R.string.explanation_reboot_node_failed);
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK)
                {
                    showNotificationDialog(R.string.factory_reset,
                            R.string.explanation_factory_reset);

                    mainViewModel.updateMainViewFactoryResetFields();
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    showNotificationDialog(R.string.error,
                            R.string.explanation_factory_reset_failed);
                }
                break;
            case 108:
                if (resultCode == Activity.RESULT_OK)
                {
                    showNotificationDialog(R.string.sensor_settings,
                            R.string.sensor_settings_applying_success);
                }
                else if (resultCode == -3)
                {
                    showNotificationDialog(R.string.error,
                            R.string.sensor_settings_applying_error);
                }
                break;
            case 106:
                if (resultCode == Activity.RESULT_OK)
                {
                    showNotificationDialog(R.string.change_node_id,
                            R.string.explanation_change_node_id);
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    showNotificationDialog(R.string.error,
                            R.string.explanation_change_node_id_failed);
                }
                break;
        }
    }

    @Override
    public final void onFloatMenuItemClick(PopupMenuAction action)
    {
        switch (action)
        {
            case OPEN_MORE_NODE_INFO_SCREEN:
                // The new fragment goes into drawer_layout; with the weak reference, what keeps it
                // alive is the fragment manager, not this field.
                moreNodeInfoRef = new WeakReference<>(new MoreNodeInfoFragment());
                navigator.replaceFragment(moreNodeInfoRef.get(),R.id.drawer_layout);
                break;
            case OPEN_CHANGE_NODE_ID_DIALOG:
                navigator.toBelveFenForResult();
                break;
        }
        // Runs after either action, so the popup always closes once a choice is handled.
        popupMenu.dismiss();
    }

    @Override
    public final void onTopNotificationItemClick(
            TopNotificationAction action)
    {
        // OPEN_FW_UPDATE is the only action handled, and it opens firmware update with true
        // whatever the static flag holds.
        switch (action)
        {
            case OPEN_FW_UPDATE:
                navigator.toFirmwareUpdate(true);
                break;
        }
    }
}
