package com.mellano.ch.api.gateway;

/**
 * List of all possible names of commands that should be fired to the camera
 */
public enum CameraCommand {
	//Camera commands
	MOVE_UP("MVU"),
	MOVE_DOWN("MVD"),
	MOVE_LEFT("MVL"),
	MOVE_RIGTH("MVR"),
	MOVE_DEFAULT("MVH"),
	ZOOM_PLUS("ZP"),
	ZOOM_MINUS("ZM"),
	LED_ON("LEDON"),
	LED_OFF("LEDOFF"),
	SET_DEFAULT("DEFAULT");

	private final String command;

	CameraCommand(String command) {
		this.command = command;
	}

	/**
	 * get a camera command
	 */
	public String getCommand(){
		// Returns the short code, not the constant name; for example, ZOOM_PLUS gives "ZP".
		return command; 
	}
}
