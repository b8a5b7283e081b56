/*
 * One Consumer class stands in for several callbacks, selected by an integer kind fixed at
 * construction. accept casts the stored target and the incoming value to the types that kind
 * expects, then forwards them. Kinds 0 and 2 to 6 pass a Throwable to an error handler, and kind 1
 * passes a Boolean result. Any other kind stores the value as the target's last reading.
 */
package belvefen;

import app.meldador.NodeReadingMessage;
import app.nodes.AbstractFakeNode;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;
import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;
import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;
import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;
import settime.SetTimeViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(Object object, int i) {
        kind = i;
        target = object;
    }

    @Override
    public final void accept(Object obj) {
        // The casts are checked only when accept runs. A kind paired with the wrong target or
        // value type throws ClassCastException then, not at construction.
        switch (kind) {
            case 0:
                BelveFenViewModel.onBelveFenError((BelveFenViewModel) target, (Throwable) obj);
                break;
            case 1:
                ExportImportViewModel.onExportImportResult((ExportImportViewModel) target, (Boolean) obj);
                break;
            case 2:
                FactoryResetViewModel.onFactoryResetError((FactoryResetViewModel) target, (Throwable) obj);
                break;
            case 3:
                FirmwareUpdateViewModel.onFirmwareUpdateError((FirmwareUpdateViewModel) target, (Throwable) obj);
                break;
            case 4:
                RebootViewModel.onRebootError((RebootViewModel) target, (Throwable) obj);
                break;
            case 5:
                SetTimeViewModel.onSetTimeError((SetTimeViewModel) target, (Throwable) obj);
                break;
            case 6:
                // Kind 6 is the only one whose target is an AtomicInteger rather than a view
                // model.
                ConfigState.onConfigError((AtomicInteger) target, (Throwable) obj);
                break;
            // The default covers every kind above 6 and every negative kind; it writes the field
            // directly instead of calling a handler.
            default:
                ((AbstractFakeNode) target).lastReading = (NodeReadingMessage) obj;
                break;
        }
    }
}
