/*
 * Builds a new Bg.d_2 from the config, publishes it in M_2.d, and then takes either the
 * local-cache path or the no-cache path, reporting to the callback through Vg.e_2.a. Any earlier
 * instance gets b called first. If building fails, M_2.f is set false, an og.f_2 error is logged
 * and sent to the callback, and both M_2 executors are shut down before returning.
 */
package app.chat2;

import Ff.E_2;
import Ff.F_2;
import Ff.G_2;
import Ff.M_2;
import Ff.r_2;

import M.Q0_2;

import Zg.d_2$a;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SdkSetupCallable implements Callable {
    public final Bg.d_2 dbProvider;
    public final Context context;
    public final fh.h_2 config;
    public final d_2$a callback;

    public SdkSetupCallable(Bg.d_2 previous, Context context, fh.h_2 config, d_2$a callback) {
        this.dbProvider = previous;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        fh.h_2 config = this.config;
        String appId = config.a;
        d_2$a callback = this.callback;
        Bg.d_2 previous = this.dbProvider;
        // A prior instance, when one is passed, gets b called with DB_AND_MEMORY before anything
        // new is built.
        if (previous != null) {
            previous.b(rg.y_2.DB_AND_MEMORY);
        }
        ConcurrentHashMap registry = Hf.u_2.a;
        Future future = null;
        try {
            Context applicationContext = context.getApplicationContext();
            // Registration happens only when the application context is an Application, and any
            // exception in this block is swallowed so that setup continues.
            Application application = (Application) (!(applicationContext instanceof Application) ? null
                    : applicationContext);
            if (application != null) {
                application.registerActivityLifecycleCallbacks(Hf.u_2.c);
            }
        } catch (Exception ignored) {
        }
        Bg.d_2 chatMain;
        // The catch takes Throwable, so Errors as well as exceptions from building the session,
        // provider or main object all go to the error path.
        try {
            ConcurrentHashMap registry2 = Hf.u_2.a;
            Sg.c_2 mainSdkInfo = M_2.e;
            Intrinsics.checkNotNullParameter(mainSdkInfo, "mainSdkInfo");
            String configValue = config.f;
            Hf.G_2 optionsValue = config.i.f;
            Context configContext = config.b;
            String configAppId = config.a;
            boolean useCaching = config.c;
            boolean configFlag = config.h;
            Hf.F_2 session = Hf.u_2.a(new Hf.w_2(configContext, configAppId, configValue, useCaching, configFlag, mainSdkInfo, optionsValue));
            yg.b_2 options = config.i;
            options.getClass();
            Bg.j_2 provider = new Bg.j_2(config, session);
            Q0_2 optionsFirst = options.d;
            Mf.e_2 optionsSecond = options.e;
            chatMain = new Bg.d_2(appId, provider, optionsFirst, optionsSecond);
        } catch (Throwable th) {
            M_2.f = false;
            og.f_2 error;
            // An UnsatisfiedLinkError gets code 800701 with the sqlcipher message, and any other
            // throwable gets code 800103 with its toString and message.
            if (th instanceof UnsatisfiedLinkError) {
                String message = "There's no sqlcipher dependencies. " + th.getMessage();
                error = new og.f_2(800701, message, th);
            } else {
                String message = "SendbirdChatMain initialize failed. " + th + " " + th.getMessage() + "}";
                error = new og.f_2(800103, message, th);
            }
            Ag.f_2 tagSource = Ag.e_2.d_4;
            Intrinsics.checkNotNullParameter(tagSource, "tag");
            String tag = tagSource.tag();
            Intrinsics.checkNotNullParameter(tag, "tag");
            Ag.e_2 logger = Ag.e_2.a;
            logger.getClass();
            String formatted = Ag.e_2.i(error);
            Ag.c_2 level = Ag.c_2.ERROR;
            logger.getClass();
            Ag.e_2.n(level, tag, formatted);
            Vg.e_2.a(callback, new F_2(error, 0));
            ExecutorService executor = M_2.a;
            // The first executor gets shutdown, which lets already queued tasks run, while the
            // second gets shutdownNow, which tries to stop running tasks and drops queued ones.
            if (executor != null) {
                executor.shutdown();
            }
            ExecutorService secondaryExecutor = M_2.b;
            if (secondaryExecutor != null) {
                secondaryExecutor.shutdownNow();
            }
            return Unit.INSTANCE;
        }
        // M_2.d is assigned only after a successful build, so a failed run never reaches this
        // line.
        M_2.d = chatMain;
        if (config.e) {
            Hf.u_2.c.b();
        }
        // With caching on, the r_2 task and then M_2.g are submitted to M_2.b, and when M_2.b is
        // null or the submit gives null, the callback gets G_2.j instead.
        if (config.c) {
            Mf.j_2.g(M_2.b, new r_2(config, chatMain));
            Ag.e_2.a("setupLocalCache");
            ExecutorService executor = M_2.b;
            if ((executor != null ? Mf.j_2.f(executor, () -> M_2.g(chatMain, context, appId, callback)) : future) == null) {
                Vg.e_2.a(callback, G_2.j);
            }
        } else {
            // Without caching, M_2.g is set true here and the kind-0 ContextCallable is queued on
            // M_2.b, and the callback gets E_2.j at once without waiting for that task.
            M_2.g = true;
            Mf.j_2.g(M_2.b, new ContextCallable(0, context, chatMain));
            Vg.e_2.a(callback, E_2.j);
        }
        return Unit.INSTANCE;
    }
}
