/*
 * Carries one push message as a message type, a string-to-string data table and a retry counter.
 * The data keys are the numeric codes of MessageDataType written as text, which is why toString
 * translates each key back to a constant name, for example key "3" is shown as
 * MESSAGE_TITLE=value. clone gives the copy its own Hashtable holding the same entries, so adding
 * data to the copy leaves the original's table unchanged.
 */
package com.mellano.ch.notification;

import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/*
 * Holds data for push message
 */
public class PushMessage implements Serializable{
    
    private static final long serialVersionUID = -587114770608044976L;

    private MessageType mMessageType;
    
    /**
     * A Hashtable, so put rejects a null key or value with NullPointerException, and each single
     * put or get is synchronized on the table.
     */
    private Hashtable<String, String> mData = new Hashtable<String, String>();
    
    private int mRetryCounter = 0;
        
    public void addData(String key, String value){
        mData.put(key, value);
    }
    
    @Override
    public PushMessage clone() {
    	PushMessage lPushMessage = new PushMessage();
    	
    	lPushMessage.setMessageType(mMessageType);
    	lPushMessage.setData(new Hashtable<String, String>(mData));
    	lPushMessage.setRetryCounter(mRetryCounter);
    	return lPushMessage;
    }
    
    public Hashtable<String, String> getData() {
		return mData;
	}

	/**
	 * Returns the numeric code as text, for example "13" for UPDATE_BADGE, not the constant name;
	 * it throws NullPointerException if no type was set.
	 */
	public String getMessageType() {
		return mMessageType.getValueString();
	}

    public int getRetryCounter() {
		return mRetryCounter;
	}

	public void incRetryCounter() {
		mRetryCounter += 1;
	}

	/**
	 * Stores the given table itself rather than a copy, so later changes the caller makes to it
	 * show up in this message.
	 */
	public void setData(Hashtable<String, String> data) {
		mData = data;
	}

	public void setMessageType(MessageType messageType) {
		mMessageType = messageType;
		
	}

	public void setRetryCounter(int retryCounter) {
		mRetryCounter = retryCounter;
	}

    public String toString(){

        StringBuilder pushMessageString = new StringBuilder();

        pushMessageString.append("pushMessage type: ");
        // Uses the constant name here, unlike getMessageType, which returns the number; a missing
        // type throws NullPointerException.
        pushMessageString.append(mMessageType.name());
        pushMessageString.append(", push data: {");
        for (Enumeration<String> e = mData.keys(); e.hasMoreElements();) 
        {
            String key = e.nextElement();
            String value = mData.get(key);
            // A key that is not a number makes the lookup return null, which StringBuilder appends
            // as the text "null".
            pushMessageString.append(MessageDataType.getMessageDataType(key));
            pushMessageString.append("=");
            pushMessageString.append(value);
            // Checked after reading the entry, so the separator falls only between entries and
            // never after the last one.
            if (e.hasMoreElements())
            {
                pushMessageString.append(", ");
            }
        }
        pushMessageString.append("}");

        return pushMessageString.toString();
    }
}
