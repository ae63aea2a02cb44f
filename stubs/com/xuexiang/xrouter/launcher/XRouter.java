// Stand-in for XRouter (not served here): runs the generated <Class>$$XRouter$$AutoWired for a
// target, and hands out the serialization service (Gson).
package com.xuexiang.xrouter.launcher;

import com.google.gson.Gson;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;

import java.lang.reflect.Type;

public final class XRouter {

    private static final XRouter INSTANCE = new XRouter();
    private static final String SUFFIX_AUTOWIRED = "$$XRouter$$AutoWired";

    private final SerializationService serializationService = new SerializationService() {
        private final Gson gson = new Gson();

        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }
    };

    private XRouter() {
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        try {
            // The library skips targets lacking an AutoWired class; this stub throws.
            Class<?> syringe = Class.forName(target.getClass().getName() + SUFFIX_AUTOWIRED);
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no AutoWired class for " + target.getClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        // Any service other than serialization gives null here; the library looks up registered
        // providers.
        if (service == SerializationService.class) {
            return (T) serializationService;
        }
        return null;
    }
}
