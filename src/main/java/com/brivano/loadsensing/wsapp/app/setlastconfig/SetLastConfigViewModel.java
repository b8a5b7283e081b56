package com.brivano.loadsensing.wsapp.app.setlastconfig;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.nodes.FlagSupplier;
import com.brivano.ls.lib.nodes.NodeGenerics;

import app.input.CryptoHelper;
import app.input.SingleEvent;
import app.wiring.ErrorDispatchConsumer;
import app.wiring.NodeCallFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The radio settings the setup wizard saved last (edge gateway network id and password, cloud V1
 * server id and password, cloud V2 account and network token), and their sending to the app's
 * node: the radio type picked decides which are sent, or the radio is switched off.
 */
public final class SetLastConfigViewModel extends ViewModel {

    public static final int RADIO_OFF = 0;
    public static final int RADIO_EDGE = 1;
    public static final int RADIO_CLOUD_V1 = 2;
    public static final int RADIO_CLOUD_V2 = 3;

    public final MutableLiveData<Integer> radioTypeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyingLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<SingleEvent<Boolean>> configAppliedLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SharedPreferences preferences;
    @Inject
    public CryptoHelper cryptoHelper;

    public int edgeNetworkId = -1;
    public String edgePassword = "";
    public int cloudServerId = -1;
    public String cloudPassword = "";
    public String cloudV2Email = "";
    public String cloudV2Password = "";
    public String cloudV2NetworkToken = "";

    /**
     * The preferences and the password cipher come from the injection component.
     */
    public SetLastConfigViewModel() {
        App.instance.getAppComponent().inject(this);
    }

    /**
     * Reads what the setup wizard saved; the edge and cloud V1 passwords and the cloud V2 network
     * token are kept encrypted there.
     */
    public final void loadLastConfig() {
        edgeNetworkId = preferences.getInt("PREF_EDGE_NETWORK_ID", -1);
        String edgeEncrypted = preferences.getString("PREF_EDGE_NETWORK_PASSWORD", "");
        edgePassword = edgeEncrypted.isEmpty() ? "" : cryptoHelper.decrypt(edgeEncrypted);
        cloudServerId = preferences.getInt("PREF_CLOUD_SERVER_ID", -1);
        String encrypted = preferences.getString("PREF_CLOUD_SERVER_PASSWORD", "");
        cloudPassword = encrypted.isEmpty() ? "" : cryptoHelper.decrypt(encrypted);
        cloudV2Email = preferences.getString("PREF_CLOUD_V2_LOGIN_EMAIL", "");
        cloudV2Password = preferences.getString("PREF_CLOUD_V2_LOGIN_PWD", "");
        String tokenEncrypted = preferences.getString("PREF_CLOUD_V2_NETWORK_TOKEN", "");
        cloudV2NetworkToken = tokenEncrypted.isEmpty() ? "" : cryptoHelper.decrypt(tokenEncrypted);
    }

    public final void setRadioType(int radioType) {
        radioTypeLiveData.setValue(radioType);
    }

    /**
     * True when the radio type picked has its saved settings.
     */
    public final boolean isRadioTypeConfigured(int radioType) {
        switch (radioType) {
            case RADIO_OFF:
                return true;
            case RADIO_EDGE:
                return edgeNetworkId != -1 && !edgePassword.isEmpty();
            case RADIO_CLOUD_V1:
                return cloudServerId != -1 && cloudPassword != null && !cloudPassword.isEmpty();
            case RADIO_CLOUD_V2:
                return cloudV2NetworkToken != null && !cloudV2NetworkToken.isEmpty();
            default:
                return false;
        }
    }

    /**
     * Sends the picked radio settings to the node; configAppliedLiveData tells how it ended.
     */
    public final void setLastConfig() {
        Integer radioType = radioTypeLiveData.getValue();
        boolean radioOn = radioType != null && radioType != RADIO_OFF;
        applyingLiveData.setValue(Boolean.TRUE);
        disposables.add(Completable.defer(new FlagSupplier(this, radioOn, 2))
                .doOnError(new ErrorDispatchConsumer(25))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    applyingLiveData.postValue(Boolean.FALSE);
                    configAppliedLiveData.postValue(new SingleEvent<>(Boolean.TRUE));
                }, throwable -> {
                    applyingLiveData.postValue(Boolean.FALSE);
                    configAppliedLiveData.postValue(new SingleEvent<>(Boolean.FALSE));
                }));
    }

    /**
     * With the radio on, the node's radio configuration is read and sent back enabled (on the
     * cloud for a cloud config) with the saved network settings of the radio type picked;
     * otherwise the radio is switched off.
     */
    public static CompletableSource supplyForFlag(SetLastConfigViewModel viewModel, boolean radioOn) {
        if (!radioOn) {
            return App.getAppNodeInstance().flatMapCompletable(NodeGenerics::sendRadioOffConfig);
        }
        Function<NodeGenerics, Maybe<RadioConfig>> requestFullRadioConfig = new NodeCallFunction(14);
        return App.getAppNodeInstance().flatMapCompletable(node -> requestFullRadioConfig.apply(node)
                .flatMapCompletable(config -> viewModel.sendRadioConfig(node, config)));
    }

    private Completable sendRadioConfig(NodeGenerics node, RadioConfig current) {
        Integer radioType = radioTypeLiveData.getValue();
        boolean cloud = radioType != null && (radioType == RADIO_CLOUD_V1 || radioType == RADIO_CLOUD_V2);
        RadioConfig config = new RadioConfig.RadioConfigBuilder(current)
                .hasRadioEnabled(true)
                .isCloud(cloud)
                .build();
        if (radioType != null && radioType == RADIO_CLOUD_V2) {
            // The wizard saves no cloud V2 network id: the node joins by the network token.
            return node.sendCloudV2Config(config, null, null, cloudV2NetworkToken, true);
        }
        if (cloud) {
            return node.sendCloudV1Config(config, null, cloudServerId, cloudPassword, true);
        }
        return node.sendEmbeddedConfig(config, null, edgeNetworkId, edgePassword);
    }

    public static void logError(Throwable th) {
        Timber.e(th, "Set last config failed");
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
