package org.cocos2dx.javascript.service.Gromore.adapter;

// 自定义适配器配置：no custom ad network adapters are configured yet.
public class CustomerAdapterConfig {
}
