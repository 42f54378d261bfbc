/*
 * Keeps the Spring application context in a static field once Spring hands it over, so static code
 * can look up beans by type.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 运行环境工具类：持有 Spring 应用上下文。
 */
@Component
public class EnvUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	/**
	 * 获取指定类型的 bean，没有上下文或 bean 时返回 null。
	 */
	public static <T> T getBean(Class<T> type) {
		// Before the context is set this yields null, and getIfAvailable also returns null when no
		// matching bean is defined.
		return context == null ? null : context.getBeanProvider(type).getIfAvailable();
	}
}
