package com.mellano.ch.api;

import com.mellano.ch.api.model.MprmAlert;
import com.mellano.ch.api.model.MprmGatewayInfo;
import com.mellano.ch.api.model.MprmLog;
import com.mellano.ch.api.model.MprmStatisticSummaryInfo;
import com.mellano.ch.api.model.enums.MprmGatewayStatus;
import com.mellano.ch.api.model.enums.MprmLogLevel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every method declares throws Exception, so callers must catch the general type.
 */
public interface IMprmStatisticsService {
	
    /**
     * 
     * @return map<groupName, statName[]>
     */

    Map<String, List<String>> getMprmStatisticsGroupNames() throws Exception;

    /**
     * 
     * @param groupName
     * @param statName
     * @return statistics values array for group name and stat name
     */
    List<MprmStatisticSummaryInfo> getMprmStatisticsSummary(String groupName, String statName) throws Exception;

    /**
     * 
     * @return alerts which currently exist in MPRM server
     */
    List<MprmAlert> getMprmAlerts() throws Exception;
    /**
     * 
     * @param level
     * @param startDate
     * @param endDate
     * @param subString
     * @return logs of MPRM system which fits to parameter inputs
     */
    List<MprmLog> getMprmLogs(MprmLogLevel level, Date startDate, Date endDate, String subString) throws Exception;

    /**
     * 
     * @return result of the automatic alert fix
     */
    boolean runAutoAlertFix() throws Exception;

    /**
     * 
     * @param gatewayId
     * @param command
     * @return true if command was successfull
     */
    boolean runMprmGatewayConsoleCommand(String gatewayId, String command) throws Exception;

	/**
	 * The MAC address and status act as filters on the returned gateway info.
	 */
	List<MprmGatewayInfo> getMprmGatewaysInfo(String macAddress, MprmGatewayStatus status) throws Exception;

	/**
	 * This overload takes one specific alert, whereas the no-argument form takes none.
	 */
	boolean runAutoAlertFix(MprmAlert alert) throws Exception;

}
