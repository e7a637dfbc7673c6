/*
 * Resolves the tenant id for the current thread and maps between tenants and their domains. A
 * static initializer reads a properties file from the URL in a system property, pairs
 * comma-separated tenant ids with comma-separated domain groups by position, and splits each group
 * on "|" to fill two shared maps. getTenant prefers the Spring Security authentication: its
 * details if they implement ITenantAware, or else an OAuth2 token whose Base64-decoded value
 * carries the tenant. It falls back to a per-thread id. That id and a stack trace captured with it
 * stay on the thread until removeThreadLocalTenantId is called.
 */
package com.mellano.ch.utils;

import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingTenantIdentifierException;
import com.mellano.ch.api.multitenant.ITenantAware;
import com.mellano.ch.api.multitenant.TenantAwareDetails;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;

/**
 * Utils for managing and getting tenant ids<br>
 */
public class TenantUtils {
	/**
	 * Both the static block and loadTenantsFromPropertyFile read this property, and its value is
	 * passed to new URL, so it must be a URL string rather than a plain path.
	 */
	private final static String DEFAULT_SYSTEM_PROPERTY_NAME = "com.mellano.ch.config.location";
	private static ThreadLocal<String> tenantId = new ThreadLocal<String>();
	/**
	 * Holds the stack captured by the last setThreadLocalTenantId on this thread, which
	 * getInitializationStackTrace returns.
	 */
	private static ThreadLocal<StackTraceElement[]> stack = new ThreadLocal<StackTraceElement[]>();

	private static final Logger logger = LoggerFactory.getLogger(TenantUtils.class);
	private static final String TENANTS_DOMAINS = "tenants.domain";
	private static final String TENANTS_LIST = "tenants.id";

	private static Map<String, String> domainToTenant = new ConcurrentHashMap<String,String>();
	/**
	 * domainToTenant gets one entry per single domain, while tenantToDomains keeps each tenant's
	 * whole group string with "|" still in it.
	 */
	private static Map<String, String> tenantToDomains = new ConcurrentHashMap<String,String>();

	public static final String DOMAINS_SPLITTER = "|";
	/**
	 * String.split takes a regex, and a bare "|" there would split between every character, so the
	 * splitter is escaped.
	 */
	public static final String DOMAINS_SPLITTER_REGEX = "\\"+DOMAINS_SPLITTER;
	
	static {
		try {		
			// When the property is unset, the maps stay empty and only a warning is logged, so
			// getTenantByDomain returns null for every domain.
			String configFilePath = System.getProperty( DEFAULT_SYSTEM_PROPERTY_NAME );
			if(configFilePath!=null){
				Properties prop = new Properties();
				URL configFileUrl=new URL(configFilePath);
				try (InputStream in = configFileUrl.openStream()) {
					prop.load(in);
				}
				if(!prop.containsKey(TENANTS_DOMAINS)){
					throw new MissingMandatoryParameterException(TENANTS_DOMAINS +" configuration attribute is missing");
				}
				Object tenantDomains=prop.get(TENANTS_DOMAINS);
				Object tenantIds=prop.get(TENANTS_LIST);
				// A missing tenants.id throws the IOException below, which the catch at the end
				// only logs, leaving both maps empty.
				if (tenantDomains != null && tenantIds != null) {
					String[] tenantsIDs = tenantIds.toString().split(",");
					String[] domains = tenantDomains.toString().split(",");
					// Pairs ids and groups by position. With tenants.id=t1,t2 and
					// tenants.domain=a.com|b.com,c.com this gives tenantToDomains
					// {t1="a.com|b.com", t2="c.com"} and domainToTenant {a.com=t1, b.com=t1,
					// c.com=t2}. Surplus ids or groups are dropped, and a domain listed under two
					// tenants maps to the later one.
					for (int i = 0; i < tenantsIDs.length && i < domains.length; i++) {
						tenantToDomains.put(tenantsIDs[i].trim(), domains[i].trim());
						String[] someTenantDomains = domains[i].split(DOMAINS_SPLITTER_REGEX);
						for (int k = 0; k < someTenantDomains.length; k++) {
							domainToTenant.put(someTenantDomains[k].trim(), tenantsIDs[i].trim());
						}
					}
					logger.debug("domainToTenant configuration is :{}",domainToTenant);
					logger.debug("tenantToDomains configuration is :{}",tenantToDomains);
				} else {
					throw new IOException("Failed to initialize tenant domains with tenantIDs = " + tenantIds + " and tenantDomains=" +tenantDomains);
				}
			}else{
				logger.warn("Missing configuration file {}", DEFAULT_SYSTEM_PROPERTY_NAME);
			}
		} catch (IOException e) {
			// A malformed URL raises MalformedURLException, an IOException, and also ends here.
			logger.error(e.getMessage(),e);
		}
	}



	/**
	 * Exact key match with no trimming or case folding. A null domain makes ConcurrentHashMap.get
	 * throw NullPointerException.
	 */
	public static String getTenantByDomain(String domain) {
		return domainToTenant.get(domain);
	}

	/**
	 * Scans every entry. It returns null only for a null tenantId, and an unknown tenant gives an
	 * empty list.
	 */
	public static List<String> getDomainsByTenant(String tenantId) {
		if( tenantId ==null || domainToTenant == null)
			return null;
		List<String> domains = new ArrayList<String>();
		for( Map.Entry<String,String> entry : domainToTenant.entrySet() ) {
			if( tenantId.equals(entry.getValue()))
				domains.add(entry.getKey());
		}
		return domains;
	}

	public static List<String> getCurrentTenantDomains() {
		return getDomainsByTenant(getTenantId());
	}

	//TODO: check for multi-domains when relevant
	public static Map<String, String> getTenantToDomain() {
		Map<String, String> resultMap = new HashMap<String, String>();
		for (String domain : domainToTenant.keySet()) {
			resultMap.put(domainToTenant.get(domain), domain);
		}

		return resultMap;
	}
	
	//TODO: check for multi-domains when relevant
	public static String getTenantDomains(String tenantId){
		// Returns the raw group string, for example "a.com|b.com", which callers can split with
		// DOMAINS_SPLITTER_REGEX.
		return tenantToDomains.get(tenantId);
	}

	public static String getThreadLocalTenantId(){
		return tenantId.get();
	}
	public static void setThreadLocalTenantId(String value){
		tenantId.set(value);
		// The value is set before this check, so the thread-local fallback inside getTenantId
		// returns it. The warning fires only when the authentication supplies a different tenant.
		if (getTenantId() != null && !getTenantId().equals( getThreadLocalTenantId() ) )
			logger.warn("Inconsistent Tenant: setThreadLocalTenantId {}  getThreadLocalTenantId {} getTenantId {}",value, getThreadLocalTenantId(), getTenantId());
		stack.set(Thread.currentThread().getStackTrace());
	}

	/**
	 * Keeps frames whose class name contains "mellano" and formats the list's "[a, b]" text with
	 * each comma turned into a newline and tab. An empty array gives "[]".
	 */
	public static String getMellanoStackTrace(StackTraceElement[] elements ) {
		if (elements == null)
			return null;
		List<StackTraceElement> list = new ArrayList<StackTraceElement>();
		if ((elements != null) && (elements.length > 0)) {
			for (int i=0; i<elements.length; i++) {
				StackTraceElement ste = elements[i];
				if ( ste.getClassName().indexOf("mellano") > -1 ) {
					list.add(ste);
				}
			}
		}
		return list.toString().replace(",", "\n\t");
	}

	public static void removeThreadLocalTenantId(){
		tenantId.remove();
		stack.remove();
	}

	public static StackTraceElement[] getInitializationStackTrace() {
		return stack.get();
	}

	public static ITenantAware getTenant(){
		// getDeclaredTenant always builds a new object, so this method never returns null.
		ITenantAware ret = getAuthenticatedTenant();
		if(ret == null)
			ret = getDeclaredTenant();
		return ret;
	}

	public static ITenantAware getDeclaredTenant(){
		return new TenantAwareDetails(getThreadLocalTenantId());
	}

	/*
	 * if no authentication exists return null.
	 */
	private static ITenantAware getAuthenticatedTenant(){
		ITenantAware ret = null;

		SecurityContext sc = SecurityContextHolder.getContext();
		if(sc != null){
			Authentication auth = sc.getAuthentication();
			if(auth != null){
				// An anonymous token is ignored only when a thread-local id exists, so the
				// declared tenant is used. Without one, the anonymous token's details are still
				// checked. Details of any other type give null.
				if(auth instanceof AnonymousAuthenticationToken && getThreadLocalTenantId() != null) {
					// we can not use the anonymous token information to retrieve a tenant
					ret = null;
				} else {
					Object details = auth.getDetails();
					if(details instanceof ITenantAware){
						ret = (ITenantAware)details;
					}else if (details instanceof OAuth2AuthenticationDetails) {
						ret = getOAuth2TenantAware((OAuth2AuthenticationDetails) details);
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Reads the tenant id from the second "|||" separated part of the Base64 decoded token value
	 */
	private static ITenantAware getOAuth2TenantAware(OAuth2AuthenticationDetails details) {
		ITenantAware ret = null;
		String token = details.getTokenValue();

		if (token != null) {
			byte[] bytes;

			try {
				//TODO: encoding should be defined centrally in CHC
				bytes = Base64.decode(token.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// never happens;
				logger.error("getOAuth2TenantAware cautch exception {}", e.getMessage(), e);
				return ret;
			}

			String combo = new String(bytes);
			// A decoded value such as "x|||t1|||y" splits into [x, t1, y], so the tenant is t1.
			// Fewer than two parts gives null. new String uses the platform default charset.
			String[] iDomainsAndTenant = combo.split("\\|\\|\\|");
			if (iDomainsAndTenant.length < 2) {
				return ret;
			}
			String tenantId = iDomainsAndTenant[1];
			if (tenantId != null) {
				ret = new TenantAwareDetails(tenantId);
			}
		}

		return ret;
	}

	public static String getTenantId(){
		ITenantAware tenant = getTenant();
		// Unlike getTenantIdForMonitoringAspect, this method throws rather than returning "" when
		// getTenant returns null.
		if(tenant == null)
			throw new MissingTenantIdentifierException();

		return tenant.getTenantId();
	}

	public static String getTenantIdForMonitoringAspect(){
		ITenantAware tenant = getTenant();
		return (tenant == null) ? "" : tenant.getTenantId();
	}
	
	public static String loadTenantsFromPropertyFile()
	{
		String tenancy = null;
		try
		{
			// Rereads the file on every call and returns the raw tenants.id value, for example
			// "t1,t2", or null when the key is absent. If the property is unset, new URL(null)
			// throws MalformedURLException, which is printed here, and the method returns null.
			String configFilePath = System.getProperty( DEFAULT_SYSTEM_PROPERTY_NAME );
			Properties prop = new Properties();
			URL configFileUrl=new URL(configFilePath);
			try (InputStream in = configFileUrl.openStream()) {
				prop.load(in);
			}
			if(prop.containsKey(TENANTS_LIST))
				{
					tenancy = prop.get(TENANTS_LIST).toString();
				}
			
		logger.debug("Tenants loaded are :"+tenancy);
		}
		catch(IOException e)
			{
			  e.printStackTrace();
			}
			
		return tenancy;
	}
}
