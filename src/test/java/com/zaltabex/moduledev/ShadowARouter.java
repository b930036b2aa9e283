package com.zaltabex.moduledev;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * On a device a process has one Application, and ARouter keeps it for good. Robolectric makes a new
 * Application for every test in one JVM: ARouter is initialised once, and later inits point it at the
 * test's own Application, so that the activities it starts are seen by that test.
 * Registered in robolectric.properties (shadows=...).
 */
@Implements(value = ARouter.class, isInAndroidSdk = false)
public class ShadowARouter {
  private static boolean initialised;

  @Implementation
  protected static void init(Application application) throws Exception {
    if (!initialised) {
      reflector(ARouterReflector.class).init(application);
      initialised = true;
      return;
    }
    Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    context.setAccessible(true);
    context.set(null, application);
  }

  @ForType(ARouter.class)
  interface ARouterReflector {
    @Static
    @Direct
    void init(Application application);
  }
}
