// Stand-in for XRouter (com.github.xuexiangjys:XRouter, not served here): fills a target's
// fields from its arguments; the app ships the generated <Class>$$XRouter$$AutoWired classes.
package com.xuexiang.xrouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
