/*
 * Copies ServiceProtocolFragment's arguments into its title and isImmersive fields, reading them
 * under the same keys as the fragment's public constants; it needs a non-null arguments bundle.
 */
package com.gartaro.wxtd.fragment.other;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class ServiceProtocolFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    ServiceProtocolFragment substitute = (ServiceProtocolFragment)target;
    substitute.title = substitute.getArguments().getString("key_protocol_title");
    substitute.isImmersive = substitute.getArguments().getBoolean("key_is_immersive");
  }
}
