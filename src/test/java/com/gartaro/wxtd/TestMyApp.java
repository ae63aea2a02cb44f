package com.gartaro.wxtd;

/**
 * The app under Robolectric (picked by name for MyApp). Retrofit chooses its Android platform, which
 * delivers callbacks on the main looper as on a device, only when java.vm.name is "Dalvik": the
 * name is set while retrofit2.Platform initialises in this sandbox, then restored.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        super.onCreate();
    }
}
