/*
 * Manages roles and privileges and resolves which roles a user holds or a set of roles can reach.
 * Roles are looked up by name or by Id. Privileges are looked up by name. Unlike the SOAP
 * interfaces beside it, this interface carries no web service annotations.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.PrivilegeAreadyExistsException;
import com.mellano.ch.api.exception.PrivilegeNotFoundException;
import com.mellano.ch.api.exception.RoleAreadyExistsException;
import com.mellano.ch.api.exception.RoleAttachedException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Privilege;
import com.mellano.ch.api.model.Role;
import com.mellano.ch.api.model.enums.AccessType;
import com.mellano.ch.api.search.PrivilegeSearchCriteria;
import com.mellano.ch.api.search.PrivilegeSearchResult;
import com.mellano.ch.api.search.RoleSearchCriteria;
import com.mellano.ch.api.search.RoleSearchResult;

import java.util.List;

public interface IRoleManagementService {

	/**
	 * Both addRole and updateRole declare UniquePrivilegesFoundException, so the privilege check
	 * applies on create and on update.
	 */
	Id addRole(Role role) throws RoleAreadyExistsException, UniquePrivilegesFoundException;

	Role getRole(String roleName) throws RoleNotFoundException;

	/**
	 * The Id overload also declares MissingMandatoryParameterException, which the name overload
	 * does not.
	 */
	Role getRole(Id id) throws RoleNotFoundException, MissingMandatoryParameterException;

	void updateRole(Role role) throws RoleNotFoundException, UniquePrivilegesFoundException;

	/**
	 * Deletes by a boxed Long rather than an Id. RoleAttachedException is the declared failure
	 * besides not found.
	 */
	void deleteRole(Long roleId) throws RoleNotFoundException, RoleAttachedException;

	void addPrivilege(Privilege privilege) throws PrivilegeAreadyExistsException;

	Privilege getPrivilege(String privilegeName) throws PrivilegeNotFoundException;

	void updatePrivilege(Privilege privilege) throws PrivilegeNotFoundException;

	/**
	 * Takes two privilege names and answers with a boolean. The argument order matters to the
	 * result only as far as an implementation makes it.
	 */
	boolean isImplies(String privilegeName1, String privilegeName2);

	RoleSearchResult searchRoles(RoleSearchCriteria searchCriteria);

	List<Role> getAllRoles();

	List<String> getAllRolesNames();

	List<Privilege> getAllPrivileges();

	PrivilegeSearchResult searchPrivileges(PrivilegeSearchCriteria searchCriteria);

	/**
	 * The first of three getAccessibleBy overloads. It filters by role names only, while the
	 * others add privilege names or an AccessType.
	 */
	List<Role> getAccessibleBy(List<String> roleNames);

	List<Role> getAccessibleBy(List<String> roleNames, List<String> privilegeNames);

	/**
	 * A user is found by name here and by user-site Id in the next method, and each has its own
	 * not-found exception.
	 */
	List<Role> getUserRoles(String userName) throws UserNotFoundException;

	List<Role> getUserRolesByUserSiteId(Id userSiteId) throws UserSiteNotFoundException;

	List<Role> getAccessibleBy(List<String> roleNames, AccessType accessType);
}
