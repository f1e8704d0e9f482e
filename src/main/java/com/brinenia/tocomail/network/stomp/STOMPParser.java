/*
 * Dispatches one raw frame. Only data whose text starts with MESSAGE is decoded as a
 * STOMPAsMessage, and the id and body of an inbox message are handed to BaseViewModel; anything
 * else is logged.
 */
package com.brinenia.tocomail.network.stomp;

import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocomail.db.base.BaseViewModel;

public class STOMPParser {
	private STOMPObject obj; 
	
	private STOMPParser(byte[] data){
        String dataStr = new String(data);
		if (dataStr.startsWith("MESSAGE")) {
			obj = new STOMPAsMessage(data);
		} else {
            LogUtils.e("WebSocket", "STOMPParser: UNKNOWN FORMAT data=" + dataStr);
		}
	};
	
	private boolean isMessage(){
		return obj instanceof STOMPAsMessage;
	}
	
	private STOMPAsMessage getSTOMPAsMessage(){
		STOMPAsMessage result = null;
		if(isMessage()){
			result = (STOMPAsMessage)obj;
		}
		return result;
	}
	
	/**
	 * For non-MESSAGE data obj stays null, so isMessage is false and the else branch logs it. A
	 * MESSAGE with any other destination is dropped without a log.
	 */
	public static void parse(byte[] data){
		STOMPParser parser = new STOMPParser(data);
		if(parser.isMessage()){
			STOMPAsMessage msg = parser.getSTOMPAsMessage();
			if (msg.getDestination() == STOMPAsMessage.Destination.MSG_INBOX) {
                BaseViewModel.Companion.addReceivedMessage(msg.getMsgId(), msg.getMIME());
			}
		}else{
            LogUtils.e("WebSocket", "UNKNOWN FORMAT: " + new String(data));
		}
	}
}
