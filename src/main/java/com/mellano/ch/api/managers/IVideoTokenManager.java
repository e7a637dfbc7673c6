/*
 * Declares the contract for video access tokens: issuing a token for a username and session action
 * type, looking it up, authorizing and finalizing it, updating it for recording or streaming, and
 * listing a user's issued tokens.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.VideoToken;
import com.mellano.ch.api.model.enums.VideoSessionActionType;

import java.util.List;

public interface IVideoTokenManager {

	public abstract void finalizeToken(String id);

	public abstract String issueToken(String username, VideoSessionActionType type);

	/**
	 * return the associated valid {@link VideoToken} 
	 * @param token
	 * @return the associated valid VideoToken 
	 */
	public abstract VideoToken queryToken(String token);

	public abstract boolean authorizeToken(String id);

	public abstract void updateRecordingToken(String token, VideoSessionActionType videoSessionAction);
	
	public abstract void updateStreamingToken(String token, VideoSessionActionType videoSessionAction);	
	
	/**
	 * Lists tokens by username, the same key issueToken receives.
	 */
	public abstract List<VideoToken> getAllIssuedTokens(String username);

}
