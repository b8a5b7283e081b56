/*
 * Coroutine body that starts loading the app's node information through an RxJava chain and hands
 * the result to the view model. Each launch builds a fresh instance through create and runs it at
 * once. The body returns without suspending, so the coroutine completes before the data arrives.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.App;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BaseNodeLoadCoroutine extends SuspendLambda implements Function2 {
   public final BaseNodeViewModel viewModel;

   public BaseNodeLoadCoroutine(BaseNodeViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BaseNodeLoadCoroutine(this.viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in as the result instead of running the body.
      ResultKt.throwOnFailure(result);
      // The source is mapped and subscribed on the IO scheduler, then delivered on the main thread
      // to the consumer bound to this view model. Errors go to the logger instead of RxJava's
      // global error handler.
      App.getAppNodeInstance().map(NodeInfoMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NodeInfoConsumer(this.viewModel), ErrorLogger.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return invoke((CoroutineScope) scope, (Continuation) continuation);
   }

   public final Object invoke(CoroutineScope scope, Continuation continuation) {
      return ((BaseNodeLoadCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
