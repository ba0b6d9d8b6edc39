/*
 * Replaces ActivityTaskManager.getService during tests with a dynamic proxy that copies each
 * Intent argument of any startActivity call into a shared list. Every call, startActivity
 * included, is then forwarded to a Robolectric deep proxy, and its result is returned to the
 * caller.
 */
package telvetro.toolbox.protractor;

import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's missing part: Robolectric drops what Activity.startActivityIfNeeded hands to the
 * system. This task manager keeps each intent it is asked to start.
 */
@Implements(ActivityTaskManager.class)
public class ShadowStartingActivityTaskManager {
    /**
     * Static and never cleared, so it collects intents across every test in the run. Readers take
     * the last element.
     */
    static final List<Intent> started = new ArrayList<>();

    @Implementation
    protected static IActivityTaskManager getService() {
        // A new pair of proxies is built on each getService call. Recording still accumulates
        // because the list is static.
        IActivityTaskManager others = ReflectionHelpers.createDeepProxy(IActivityTaskManager.class);
        return (IActivityTaskManager) Proxy.newProxyInstance(IActivityTaskManager.class.getClassLoader(),
                new Class<?>[]{IActivityTaskManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startActivity")) {
                        // All arguments are scanned, so a call carrying more than one Intent
                        // records each of them in order.
                        for (Object arg : args) {
                            if (arg instanceof Intent) {
                                started.add((Intent) arg);
                            }
                        }
                    }
                    return method.invoke(others, args);
                });
    }
}
