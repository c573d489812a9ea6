package cn.hutool.ai.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 消息
 */
@Getter
@AllArgsConstructor
public class Message {
	/**
	 * 角色
	 */
	private final String role;

	/**
	 * 发送内容
	 */
	private final Object content;
}
