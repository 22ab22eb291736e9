/*
 * Static helpers that each forward one operation on a ShareRecord, or on its id, to the DAO
 * returned by daoSession.getUserDao().
 */
package app.purchase.a571xz.com.myandroidframe.db;

import app.purchase.a571xz.com.myandroidframe.greendao.DaoSession;

public class ShareRecordDao {

	public static void insertRecord(DaoSession daoSession, ShareRecord user){
		daoSession.getUserDao().insert(user);
	}
	public static ShareRecord loadRecord(DaoSession daoSession, long id){
		return daoSession.getUserDao().load(id);
	}
	public static void deleteRecord(DaoSession daoSession, long id){
		daoSession.getUserDao().deleteByKey(id);
	}
	public static void updateRecord(DaoSession daoSession, ShareRecord user){
		daoSession.getUserDao().update(user);
	}
	/**
	 * Unlike insertRecord, this replaces an existing row with the same key instead of failing.
	 */
	public static void saveRecord(DaoSession daoSession, ShareRecord user) {
		daoSession.getUserDao().insertOrReplace(user);
	}
}
