/*
 * Declares role and privilege management: reading, adding, updating and deleting roles, adding and
 * updating privileges, and searching both. It also resolves a user's roles and privileges by user
 * name, tenant or user site id. Roles are addressed by Id, Long or name, and privileges by name.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.PrivilegeAreadyExistsException;
import com.mellano.ch.api.exception.PrivilegeNotFoundException;
import com.mellano.ch.api.exception.RoleAreadyExistsException;
import com.mellano.ch.api.exception.RoleAttachedException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Privilege;
import com.mellano.ch.api.model.Role;
import com.mellano.ch.api.model.enums.AccessType;
import com.mellano.ch.api.search.PrivilegeSearchCriteria;
import com.mellano.ch.api.search.PrivilegeSearchResult;
import com.mellano.ch.api.search.RoleSearchCriteria;
import com.mellano.ch.api.search.RoleSearchResult;

import java.util.List;
import java.util.Set;

public interface IRoleManager {

	/**
	 * Of the two getRole overloads, only the Id form declares MissingMandatoryParameterException.
	 */
	Role getRole(Id id) throws RoleNotFoundException, MissingMandatoryParameterException;

	Role getRole(String name) throws RoleNotFoundException;

	List<String> getAllRolesNames();

	List<Role> getAllRoles();

	List<Privilege> getAllPrivileges();

	/**
	 * addRole and updateRole both declare UniquePrivilegesFoundException.
	 */
	Id addRole(Role role) throws RoleAreadyExistsException, UniquePrivilegesFoundException;

	void updateRole(Role role) throws RoleNotFoundException, UniquePrivilegesFoundException;

	/**
	 * Takes a boxed Long rather than an Id and declares RoleAttachedException alongside
	 * RoleNotFoundException.
	 */
	void deleteRole(Long roleId) throws RoleAttachedException, RoleNotFoundException;

	List<String> getUserRoles(String userName);

	/**
	 * Overload of getUserRoles that also takes a tenant.
	 */
	List<String> getUserRoles(String userName, String tenant);

	Set<String> getUserPrivileges(String userName);

	Set<String> getUserPrivilegesByUserSiteId(long userSiteId);

	/**
	 * The three getAccessibleBy overloads take privilege names, optionally with role names or an
	 * AccessType.
	 */
	List<Role> getAccessibleBy(List<String> roleNames, List<String> privileges);

	List<Role> getAccessibleBy(List<String> privilegesNames);

	List<Role> getAccessibleBy(List<String> privilegesNames, AccessType accessType);

	void addPrivilege(Privilege privilege) throws PrivilegeAreadyExistsException;

	void updatePrivilege(Privilege privilege) throws PrivilegeNotFoundException;

	Privilege getPrivilege(String privilegeName) throws PrivilegeNotFoundException;

	PrivilegeSearchResult searchPrivileges(PrivilegeSearchCriteria criteria);

	RoleSearchResult searchRoles(RoleSearchCriteria criteria);

}
