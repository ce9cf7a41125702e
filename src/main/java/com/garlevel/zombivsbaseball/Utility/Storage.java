/*
 * Saves and loads a block of bytes under a name. Each name is its own record store holding a
 * single record, which is replaced on every write.
 */
package com.garlevel.zombivsbaseball.Utility;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Stores one byte array per name through MIDP record stores, with the name as the store name. read
 * opens without creating and returns the first record or null; write creates the store if needed,
 * then overwrites the first record or adds one when the store is empty. Both close the store
 * before returning, even after a failure.
 */
public final class Storage {

	public static byte[] read(String name) {
		RecordStore store = null;
		byte[] data = null;
		try {
			// With false, a store that was never written throws, and the catch turns that into
			// null.
			store = RecordStore.openRecordStore(name, false);
			if (store.getNumRecords() > 0) {
				RecordEnumeration records = store.enumerateRecords(null, null, false);
				if (records.hasNextElement()) {
					data = store.getRecord(records.nextRecordId());
				}
				records.destroy();
			}
		} catch (Exception e) {
			data = null;
		}
		if (store != null) {
			try {
				// Closing sits outside the try, so a store opened before a later failure is still
				// closed.
				store.closeRecordStore();
			} catch (Exception e) {
			}
		}
		return data;
	}

	public static void write(String name, byte[] data) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(name, true);
			int recordId = -1;
			if (store.getNumRecords() > 0) {
				RecordEnumeration records = store.enumerateRecords(null, null, false);
				if (records.hasNextElement()) {
					recordId = records.nextRecordId();
				}
				records.destroy();
			}
			if (recordId != -1) {
				// Overwriting the record that was found keeps the store at one record.
				store.setRecord(recordId, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
