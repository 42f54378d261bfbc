package com.lc.ibps.socket.utils;

import cn.hutool.core.lang.Assert;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.EnvUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.socket.api.ISocketPushService;
import com.lc.ibps.socket.model.entity.ExpandVo;
import com.lc.ibps.socket.model.entity.PushSocketMessageVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息推送工具类。
 */
public class SocketMessageUtil {
	
	/**
	 * 获取消息推送服务，不存在时断言失败。
	 */
	private static ISocketPushService getSocketPushService() {
		ISocketPushService socketPushService = EnvUtil.getBean(ISocketPushService.class);
		Assert.notNull(socketPushService);
		return socketPushService;
	}
	
	/**
	 * 创建消息体对象。
	 * 
	 * @param toUserId
	 *            推送给谁：接收人员id
	 * @param fromUserId
	 *            发送消息人员ID
	 * @param type
	 *            消息类型
	 * @param body
	 *            消息内容
	 * @param expandVo
	 *            消息的附属对象
	 */
	public static PushSocketMessageVo createPushSocketMessageVo(final String toUserId, String fromUserId, String type, String body, ExpandVo expandVo) {
		List<String> toUserIds = new ArrayList<String>();
		toUserIds.add(toUserId);
		return createPushSocketMessageVo(toUserIds, fromUserId, type, body, expandVo);
	}
	
	/**
	 * 创建消息体对象。
	 * 
	 * @param toUserIds
	 *            推送给谁：接收人员id集合
	 * @param fromUserId
	 *            发送消息人员ID
	 * @param type
	 *            消息类型
	 * @param body
	 *            消息内容
	 * @param expandVo
	 *            消息的附属对象
	 */
	public static PushSocketMessageVo createPushSocketMessageVo(List<String> toUserIds, String fromUserId, String type, String body, ExpandVo expandVo) {
		PushSocketMessageVo vo =new PushSocketMessageVo();
		vo.setToUserIds(toUserIds);
		SocketMessagePo message = new SocketMessagePo();
		message.setType(type);
		message.setBody(body);
		message.setExpand(JacksonUtil.toJsonString(expandVo));
		message.setFromUserId(fromUserId);
		vo.setMessage(message);
		
		return vo;
	}
	
	/**
	 * 创建消息体对象。
	 * 
	 * @param toUserId
	 *            推送给谁：接收人员id
	 * @param fromUserId
	 *            发送消息人员ID
	 * @param type
	 *            消息类型
	 * @param body
	 *            消息内容
	 * @param title
	 *            消息提醒的标题
	 * @param style
	 *            消息提醒的风格
	 * @param position
	 *            消息提醒的位置
	 * @param duration
	 *            消息提醒的停留时间
	 * @param offset
	 *            消息提醒框的偏移值
	 */
	public static PushSocketMessageVo createPushSocketMessageVo(final String toUserId, String fromUserId, String type, String body, String title, String style, String position, long duration, long offset) {
		List<String> toUserIds = new ArrayList<String>();
		toUserIds.add(toUserId);
		return createPushSocketMessageVo(toUserIds, fromUserId, type, body, title, style, position, duration, offset);
	}
	
	/**
	 * 创建消息体对象。
	 * 
	 * @param toUserIds
	 *            推送给谁：接收人员id集合
	 * @param fromUserId
	 *            发送消息人员ID
	 * @param type
	 *            消息类型
	 * @param body
	 *            消息内容
	 * @param title
	 *            消息提醒的标题
	 * @param style
	 *            消息提醒的风格
	 * @param position
	 *            消息提醒的位置
	 * @param duration
	 *            消息提醒的停留时间
	 * @param offset
	 *            消息提醒框的偏移值
	 */
	public static PushSocketMessageVo createPushSocketMessageVo(List<String> toUserIds, String fromUserId, String type, String body, String title, String style, String position, long duration, long offset) {
		PushSocketMessageVo vo =new PushSocketMessageVo();
		vo.setToUserIds(toUserIds);
		SocketMessagePo message = new SocketMessagePo();
		message.setType(type);
		message.setBody(body);
		message.setExpand(JacksonUtil.toJsonString(createExpandVo(title, style, position, duration, offset)));
		message.setFromUserId(fromUserId);
		vo.setMessage(message);
		
		return vo;
	}
	
	/**
	 * 创建消息体的附属对象。
	 * 
	 * @param title 消息提醒的标题
	 * @param style 消息提醒的风格
	 * @param position 消息提醒的位置
	 * @param duration 消息提醒的停留时间
	 * @param offset 消息提醒框的偏移值
	 */
	public static ExpandVo createExpandVo(String title, String style, String position, long duration, long offset) {
		ExpandVo vo = new ExpandVo();
		vo.setOffset(offset);
		vo.setDuration(duration);
		vo.setPosition(position);
		vo.setStyle(style);
		vo.setTitle(title);
		return vo;
	}
	
	/**
	 * 向某些用户推送消息：可根据具体的业务指定某些用户为接收者。
	 * 
	 * @param pushSocketMessageVo
	 *            需要推送的消息对象
	 */
	public static void pushSomebodiesMessage(PushSocketMessageVo pushSocketMessageVo) {
		getSocketPushService().pushSomebodiesMessage(pushSocketMessageVo);
	}
	
	/**
	 * 向某些用户推送消息：可根据具体的业务指定某些用户为接收者。
	 * 
	 * @param toUserIds 推送用户的userId
	 * @param fromUserId
	 *            发送消息人员ID
	 * @param type 消息类型
	 * @param body 消息内容
	 * @param expandVo 消息的附属对象
	 */
	public static void pushSomebodiesMessage(List<String> toUserIds, String fromUserId, String type, String body, ExpandVo expandVo) {
		pushSomebodiesMessage(createPushSocketMessageVo(toUserIds, fromUserId, type, body, expandVo));
	}
	
	/**
	 * 向某些用户推送消息：可根据具体的业务指定某些用户为接收者。
	 * 
	 * @param toUserIds
	 *            推送用户的userId
	 * @param fromUserId
	 *            发送消息人员ID
	 * @param type 消息类型
	 * @param body 消息内容
	 * @param title
	 *            消息提醒的标题
	 * @param style
	 *            消息提醒的风格
	 * @param position
	 *            消息提醒的位置
	 * @param duration
	 *            消息提醒的停留时间
	 * @param offset
	 *            消息提醒框的偏移值
	 */
	public static void pushSomebodiesMessage(List<String> toUserIds, String fromUserId, String type, String body, String title, String style, String position, long duration, long offset) {
		pushSomebodiesMessage(createPushSocketMessageVo(toUserIds, fromUserId, type, body, createExpandVo(title, style, position, duration, offset)));
	}
	
	/**
	 * 创建需要推送的文件对象。
	 * 
	 * @param link
	 *            文件的链接
	 * @param name
	 *            文件的名称
	 * @param ownerId
	 *            文件的拥有者
	 * @param path
	 *            文件的路径
	 * @param storageId
	 *            文件的存储id
	 * @param storageMode
	 *            文件的存储方式
	 * @param type
	 *            文件的类型
	 */
	public static SocketFilePo createSocketFilePo(String link, String name, String ownerId, String path, String storageId, String storageMode, String type) {
		SocketFilePo po = new SocketFilePo();
		po.setLink(link);
		po.setName(name);
		po.setOwnerId(ownerId);
		po.setPath(path);
		po.setStorageId(storageId);
		po.setStorageMode(storageMode);
		po.setType(type);
		return po;
	}
	
	/**
	 * 将文件分享给某个人：主要用于人员之间的文件分享。<br>
	 * 
	 * @param toUserId
	 *            推送用户的userId
	 * @param link
	 *            文件的链接
	 * @param name
	 *            文件的名称
	 * @param ownerId
	 *            文件的拥有者
	 * @param path
	 *            文件的路径
	 * @param storageId
	 *            文件的存储id
	 * @param storageMode
	 *            文件的存储方式
	 * @param type
	 *            文件的类型
	 */
	public static void pushSomebodyFiles(String toUserId, String link, String name, String ownerId, String path, String storageId, String storageMode, String type) {
		pushSomebodyFiles(toUserId, createSocketFilePo(link, name, ownerId, path, storageId, storageMode, type));
	}
	
	/**
	 * 将文件分享给某个人：主要用于人员之间的文件分享；没有文件时不推送。<br>
	 * 
	 * @param toUserId
	 *            推送用户的userId
	 * @param socketFiles
	 *            需要推送的文件对象
	 */
	public static void pushSomebodyFiles(String toUserId, SocketFilePo... socketFiles) {
		if(BeanUtils.isNotEmpty(socketFiles)){
			getSocketPushService().pushSomebodyFiles(toUserId, Arrays.asList(socketFiles));
		}
	}
}
