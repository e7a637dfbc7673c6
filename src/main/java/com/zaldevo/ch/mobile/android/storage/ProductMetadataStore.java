package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;
import com.mellano.ch.api.model.enums.PairingFunctionalityType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Product Metadata store reads and saves the product metadata of the current
 * user.
 */
public final class ProductMetadataStore {

	/**
	 * Metadata is stored one row per characteristic: user key, product type, name and value, all
	 * as text.
	 */
	private ProductMetadataDbHelper dbHelper;
	private String userKey;

	private static final String KEY = "YOUR_ENCRYPTION_KEY";

	private ReentrantLock lock = new ReentrantLock();

	/**
	 * The user key is computed once here, and every query and insert of this instance filters or
	 * tags rows with that same string.
	 */
	public ProductMetadataStore(Context context) {

		String userKey = PreferenceStore.buildPreferenceKey(context, "", "_", new String[0]);
		this.userKey = AppHelper.encryptToHex(KEY, userKey);

		dbHelper = new ProductMetadataDbHelper(context, "ProductMetadataDatabase.db");
	}

	/**
	 * Retrieves all product metadata of the current user from the database.
	 * 
	 * @return {@link HashMap} with productType as key and a
	 *         {@link CharacteristicMap} as value.
	 */
	public final HashMap getProductMetadata() {
		// On any exception the catch replaces this with an empty map, so callers always get a
		// non-null map and never a partly filled one.
		HashMap result = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		try {
			// Used for selecting the columns.
			String[] columns = new String[] { "KEY_PRODUCT_TYPE", "KEY_NAME", "KEY_VALUE" };
			// Used for filtering on specific values.
			String selection = "KEY_USER_COLUMN" + "=?";
			String[] selectionArgs = new String[] { String.valueOf(this.userKey) };
			result = new HashMap();

			// Get access to the database and query the rows of the current user.
			this.lock.lock();
			database = dbHelper.getReadableDatabase();
			cursor = database.query("ProductMetadata", columns, selection, selectionArgs, null, null, null);

			// Retrieve the column indexes from the selected columns.
			if (cursor != null) {
				int nrProductType = cursor.getColumnIndexOrThrow("KEY_PRODUCT_TYPE");
				int nrName = cursor.getColumnIndexOrThrow("KEY_NAME");
				int nrValue = cursor.getColumnIndexOrThrow("KEY_VALUE");

				// Loop over all the rows in the cursor.
				while (cursor.moveToNext()) {
					String productType = cursor.getString(nrProductType);
					String name = cursor.getString(nrName);
					String value = cursor.getString(nrValue);

					// Check if the given productType exists.
					CharacteristicMap characteristicMap;
					// Rows are grouped by product type: the first row of a type creates its
					// CharacteristicMap and later rows add to it.
					if (result.containsKey(productType)) {
						characteristicMap = (CharacteristicMap) result.get(productType);
					} else {
						characteristicMap = new CharacteristicMap();
						characteristicMap.setType(productType);

						result.put(productType, characteristicMap);
					}

					// Check if its a regular or one of the mandatory
					// characteristics.
					switch (name) {
					case "hasUnpairingFunctionality":
						// Boolean.parseBoolean never throws; any text other than "true", in any
						// case, reads as false.
						characteristicMap.setHasUnpairingFunctionality(Boolean.parseBoolean(value));
						break;
					case "hasPairingFunctionality":
						characteristicMap.setHasPairingFunctionality(Boolean.parseBoolean(value));
						break;
					case "pairingFunctionalityType":
						// valueOf needs the exact constant name, which is what saveProductMetadata
						// writes with name(). Unknown text throws and discards the whole result.
						characteristicMap.setPairingFunctionalityType(PairingFunctionalityType.valueOf(value));
						break;
					case "unpairingTimeout":
						// The timeout was put as a long into a text column, so it reads back as
						// its decimal string. Non-numeric text throws here.
						characteristicMap.setUnpairingTimeout(Long.parseLong(value));
						break;
					case "pairingTimeout":
						characteristicMap.setPairingTimeout(Long.parseLong(value));
						break;
					default:
						characteristicMap.setCharacteristic(name, value);
						break;

					}
				}
			}
		}

		// Catch all exceptions.
		catch (Exception e) {
			e.printStackTrace();
			result = new HashMap();

		} // Make sure that the resources are closed.
		finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
			// The lock is released only after cursor and database are closed, so another reader
			// cannot open the database while this one is still closing it.
			this.lock.unlock();
		}

		return result;
	}

	/**
	 * Saves the given {@link CharacteristicMap} to the database.
	 * 
	 * @param characteristicMap
	 *            {@link CharacteristicMap} containing product metadata
	 *            information.
	 */
	public final void saveProductMetadata(CharacteristicMap characteristicMap) {
		this.lock.lock();
		try {
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// Save boolean to indicate if this device has unpairing functionality.
		ContentValues hasUnpairingFunctionalityHolder = new ContentValues();
		hasUnpairingFunctionalityHolder.put("KEY_USER_COLUMN", this.userKey);
		hasUnpairingFunctionalityHolder.put("KEY_PRODUCT_TYPE", characteristicMap.getType());
		hasUnpairingFunctionalityHolder.put("KEY_NAME", "hasUnpairingFunctionality");
		hasUnpairingFunctionalityHolder.put("KEY_VALUE", String.valueOf(characteristicMap.isHasUnpairingFunctionality()));
		// The table's primary key is product type plus name. replace overwrites a row that
		// already has that pair, as in the loop below.
		database.replace("ProductMetadata", null, hasUnpairingFunctionalityHolder);

		// Save boolean to indicate if this device has pairing functionality.
		ContentValues hasPairingFunctionalityHolder = new ContentValues();
		hasPairingFunctionalityHolder.put("KEY_USER_COLUMN", this.userKey);
		hasPairingFunctionalityHolder.put("KEY_PRODUCT_TYPE", characteristicMap.getType());
		hasPairingFunctionalityHolder.put("KEY_NAME", "hasPairingFunctionality");
		hasPairingFunctionalityHolder.put("KEY_VALUE", String.valueOf(characteristicMap.isHasPairingFunctionality()));
		database.replace("ProductMetadata", null, hasPairingFunctionalityHolder);

		// Save pairingFunctionalityType of this device.
		PairingFunctionalityType pairingFunctionalityType = characteristicMap.getPairingFunctionalityType();
		// This row is written only when a type is set, so reading back leaves the map's own
		// default in place otherwise.
		if (pairingFunctionalityType != null) {
			ContentValues pairingFunctionalityTypeHolder = new ContentValues();
			pairingFunctionalityTypeHolder.put("KEY_USER_COLUMN", this.userKey);
			pairingFunctionalityTypeHolder.put("KEY_PRODUCT_TYPE", characteristicMap.getType());
			pairingFunctionalityTypeHolder.put("KEY_NAME", "pairingFunctionalityType");
			pairingFunctionalityTypeHolder.put("KEY_VALUE", pairingFunctionalityType.name());
			database.replace("ProductMetadata", null, pairingFunctionalityTypeHolder);
		}

		// Save unpairing timeout of this device.
		ContentValues unpairingTimeoutHolder = new ContentValues();
		unpairingTimeoutHolder.put("KEY_USER_COLUMN", this.userKey);
		unpairingTimeoutHolder.put("KEY_PRODUCT_TYPE", characteristicMap.getType());
		unpairingTimeoutHolder.put("KEY_NAME", "unpairingTimeout");
		unpairingTimeoutHolder.put("KEY_VALUE", characteristicMap.getUnpairingTimeout());
		database.replace("ProductMetadata", null, unpairingTimeoutHolder);

		// Save pairing timeout of this device.
		ContentValues pairingTimeoutHolder = new ContentValues();
		pairingTimeoutHolder.put("KEY_USER_COLUMN", this.userKey);
		pairingTimeoutHolder.put("KEY_PRODUCT_TYPE", characteristicMap.getType());
		pairingTimeoutHolder.put("KEY_NAME", "pairingTimeout");
		pairingTimeoutHolder.put("KEY_VALUE", characteristicMap.getPairingTimeout());
		database.replace("ProductMetadata", null, pairingTimeoutHolder);

		Set<String> characteristicKeySet = characteristicMap.getCharacteristicNames();
		Iterator<String> characteristicKeySetIterator = characteristicKeySet.iterator();
		while (characteristicKeySetIterator.hasNext()) {
			String name = characteristicKeySetIterator.next();
			ContentValues values = new ContentValues();
			values.put("KEY_USER_COLUMN", this.userKey);
			values.put("KEY_PRODUCT_TYPE", characteristicMap.getType());
			values.put("KEY_NAME", name);
			values.put("KEY_VALUE", characteristicMap.getCharacteristic(name));

			// replace overwrites an existing row with the same product type and name, so saving
			// again keeps only the newest value.
			database.replace("ProductMetadata", null, values);
		}

		database.close();
		} finally {
			this.lock.unlock();
		}
	}
}
