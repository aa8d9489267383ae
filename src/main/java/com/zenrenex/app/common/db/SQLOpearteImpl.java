/*
 * Keeps a bundled city database, city_baogang.db, in the app's databases directory and reads and
 * updates its t_city table. The constructor copies the file from assets if it is absent and then
 * opens one writable connection, which every method shares until CloseDB. Rows form a tree: rank 1
 * rows are read as provinces, rank 2 rows with a rank 1 parentid as cities, and rank 3 rows with a
 * rank 2 parentid as districts. The address lookups walk that tree from province to city to
 * district by substring matching. The pinyin methods find rows without pinyin1 and fill pinyin1
 * and pinyin2 by id.
 */
package com.zenrenex.app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenrenex.app.common.model.Area;
import com.zenrenex.app.common.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SQLOpearteImpl {
	
	/**
	 * The one connection used by every query here; it is opened in the constructor and closed by
	 * CloseDB.
	 */
	private SQLiteDatabase mSQLiteDatabase;
	private DBOpenHelper mDBOpenHelper;
	private Context mContext;
	private static String databasepath = "/data/data/%s/databases";

	private static final String TABLE_NAME = "t_city";
	
	public SQLOpearteImpl(Context context) {
		mContext = context;

		// The copy runs first so the database file is already in place when the helper opens it.
		copyData();
		mDBOpenHelper = new DBOpenHelper(context, null);
		mSQLiteDatabase = mDBOpenHelper.getWritableDatabase();
	}

	/**
	 * After this call any further query on this instance runs against a closed database.
	 */
	public void CloseDB() {
		mSQLiteDatabase.close();
	}

	/**
	 * Returns the id of the first row whose name contains the cleaned name, or -1 when the input
	 * is blank or nothing matches.
	 */
	public int checkIdByName(String cityName) {
		int result = -1;
		if(StringUtils.isBlank(cityName)){
			return result;
		}
		// replaceAll drops every 市, 省 and 区, not only a trailing one, so "深圳市" becomes "深圳" and
		// then matches any name containing "深圳".
		cityName = cityName.replaceAll("市", "");
		cityName = cityName.replaceAll("省", "");
		cityName = cityName.replaceAll("区", "");
		Cursor cursor = mSQLiteDatabase.query(TABLE_NAME, new String[] { "id",
				"parentid", "name", "rank" }, "name like ?",
				new String[] {"%" + cityName +"%"}, null, null, null);
		// Only the first row is read, and with no ORDER BY, SQLite decides which row comes first
		// when several match.
		if (cursor.moveToFirst()) {
			result = cursor.getInt(cursor.getColumnIndex("id"));
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Returns the id of the first city whose name appears in the address, searching only cities
	 * under provinces whose names also appear. It returns -1 when no such city is found, even if a
	 * province matched.
	 */
	public int checkIdByAddress(String address){
		int result = -1;
		if(StringUtils.isBlank(address)){
			return result;
		}
		ArrayList<Area> provinceList = checkAllProvince();
		Area area = null;
		Area city = null;
		ArrayList<Area> cityList = null;
		for(int i = 0;i<provinceList.size();i++){
			area = provinceList.get(i);
			if(address.contains(area.name)){
				cityList = checkAllCityById(area.id);
				for(int j = 0;j<cityList.size();j++){
					city = cityList.get(j);
					if(address.contains(city.name)){
						return city.id;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Builds a comma-separated id path, for example "11,1101,110105" when province, city and
	 * district all appear in the address. Without a district match it ends with a comma, for
	 * example "11,1101,", and it can hold ids from several matching provinces or cities.
	 */
	public String checkIdsByAddress(String address){
		String result = "";
		if(StringUtils.isBlank(address)){
			return result;
		}
		ArrayList<Area> provinceList = checkAllProvince();
		Area area = null;
		Area city = null;
		ArrayList<Area> cityList = null;
		for(int i = 0;i<provinceList.size();i++){
			area = provinceList.get(i);
			if(address.contains(area.name)){
				// The province id is added before any city is checked, so it stays even if no city
				// under it matches.
				result = result + String.valueOf(area.id) + ",";
				cityList = checkAllCityById(area.id);
				for(int j = 0;j<cityList.size();j++){
					city = cityList.get(j);
					if(address.contains(city.name)){
						result = result + String.valueOf(city.id) + ",";
						Area distri = null;
						ArrayList<Area> districeList = checkAllDistriceById(city.id);
						for(int k = 0;k < districeList.size();k++){
							distri = districeList.get(k);
							if(address.contains(distri.name)){
								// The district id gets no trailing comma, and the first district
								// match ends the whole search.
								result = result + String.valueOf(distri.id);
								return result;
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 遍历所有省份
	 */
	public ArrayList<Area> checkAllProvince() {
		// Only rank 1 rows, in the order SQLite returns them.
		ArrayList<Area> provinceList = new ArrayList<Area>();
		Cursor cursor = mSQLiteDatabase.query(TABLE_NAME, new String[] { "id",
				"parentid", "name", "rank" }, "rank = ?",
				new String[] {"1"}, null, null, null);
		while (cursor.moveToNext()) {
			Area temp = new Area();
			temp.id = cursor.getInt(cursor.getColumnIndex("id"));
			temp.name = cursor.getString(cursor.getColumnIndex("name"));
			temp.parentid = cursor.getInt(cursor.getColumnIndex("parentid"));
			temp.rank = cursor.getInt(cursor.getColumnIndex("rank"));

			provinceList.add(temp);
		}
		cursor.close();
		return provinceList;
	}
	
	/**
	 * 遍历所有数据
	 */
	public ArrayList<Area> selectAllData() {
		// Reads every row of the table with no filter.
		ArrayList<Area> provinceList = new ArrayList<Area>();
		Cursor cursor = mSQLiteDatabase.query(TABLE_NAME, new String[] { "id",
				"parentid", "name", "rank" }, null,
				null, null, null, null);
		while (cursor.moveToNext()) {
			Area temp = new Area();
			temp.id = cursor.getInt(cursor.getColumnIndex("id"));
			temp.name = cursor.getString(cursor.getColumnIndex("name"));
			temp.parentid = cursor.getInt(cursor.getColumnIndex("parentid"));
			temp.rank = cursor.getInt(cursor.getColumnIndex("rank"));

			provinceList.add(temp);
		}
		cursor.close();
		return provinceList;
	}
	
	/**
	 * Returns true when at least one row with this id was updated, and false when no row has that
	 * id.
	 */
	public boolean updatePinyin(int id ,String pinyin1,String pinyin2){

		ContentValues values = new ContentValues();
		values.put("pinyin1",pinyin1);
		values.put("pinyin2",pinyin2);
		String where = "id=?";
		String [] wheres = {id + ""};
		int updateNum = mSQLiteDatabase.update(TABLE_NAME, values , where, wheres);
		if(updateNum > 0)
		  return true;
		else 
		  return false;
		
	}
	
	/**
	 * 查询所有未设置拼音的数据
	 */
	public ArrayList<Area> searchAllData() {
		// Every row is read, and rows whose pinyin1 is empty are kept in Java. parentid and rank
		// are not selected and stay at their defaults.
		ArrayList<Area> provinceList = new ArrayList<Area>();
		Cursor cursor = mSQLiteDatabase.query(TABLE_NAME, new String[] { "id",
				"name" ,"pinyin1","pinyin2"}, null,
				null, null, null, null);
		while (cursor.moveToNext()) {
			Area temp = new Area();
			temp.id = cursor.getInt(cursor.getColumnIndex("id"));
			temp.name = cursor.getString(cursor.getColumnIndex("name"));
			temp.pinyin1 = cursor.getString(cursor.getColumnIndex("pinyin1"));
			temp.pinyin2 = cursor.getString(cursor.getColumnIndex("pinyin2"));

			if(StringUtils.isEmpty(temp.pinyin1))
			  provinceList.add(temp);
		}
		cursor.close();
		return provinceList;
	}
	
	/**
	 * 遍历某一省份下的所有市
	 */
	public ArrayList<Area> checkAllCityById(int provinceId) {
		// Rank 2 rows whose parentid is the given id.
		ArrayList<Area> cityList = new ArrayList<Area>();
		Cursor cursor = mSQLiteDatabase.query(TABLE_NAME, new String[] { "id",
				"parentid", "name", "rank" }, "rank = ? and parentid = ?",
				new String[] {"2",String.valueOf(provinceId)}, null, null, null);
		while (cursor.moveToNext()) {
			Area temp = new Area();
			temp.id = cursor.getInt(cursor.getColumnIndex("id"));
			temp.name = cursor.getString(cursor.getColumnIndex("name"));
			temp.parentid = cursor.getInt(cursor.getColumnIndex("parentid"));
			temp.rank = cursor.getInt(cursor.getColumnIndex("rank"));

			cityList.add(temp);
		}
		cursor.close();
		return cityList;
	}
	
	public List<Area>  getAllCity(){
	    List<Area> cityList = new ArrayList<Area>();
		// Selects rank 1 and rank 2 rows whose name ends in 市, plus ids 33 and 34 whatever their
		// rank, sorted by pinyin2 ascending.
		String sql = "select id,name,parentid,rank,pinyin1,pinyin2 from "+TABLE_NAME+" where (rank=1 and name like '%市') or (rank=2 and name like '%市') or id=33 or id=34 ORDER BY pinyin2 ASC";
		Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
		
		while (cursor.moveToNext()) {
			Area temp = new Area();
			temp.id = cursor.getInt(cursor.getColumnIndex("id"));
			temp.name = cursor.getString(cursor.getColumnIndex("name"));
			temp.parentid = cursor.getInt(cursor.getColumnIndex("parentid"));
			temp.rank = cursor.getInt(cursor.getColumnIndex("rank"));
			
			temp.pinyin1 = cursor.getString(cursor.getColumnIndex("pinyin1"));
			temp.pinyin2 = cursor.getString(cursor.getColumnIndex("pinyin2"));
			cityList.add(temp);
		}
		cursor.close();
		return cityList;
	}
	
	/**
	 * 遍历市下面的区县
	 */
	public ArrayList<Area> checkAllDistriceById(int cityId) {
		ArrayList<Area> districeList = new ArrayList<Area>();
		Cursor cursor = mSQLiteDatabase.query(TABLE_NAME, new String[] { "id",
				"parentid", "name", "rank" }, "rank = ? and parentid = ?",
				new String[] {"3",String.valueOf(cityId)}, null, null, null);
		// Only the first rank 3 row named 全区 under this city is kept, and later rows with that
		// name are dropped.
		boolean hasTagArea = false;//是否已有全区
		while (cursor.moveToNext()) {
			Area temp = new Area();
			temp.id = cursor.getInt(cursor.getColumnIndex("id"));
			temp.name = cursor.getString(cursor.getColumnIndex("name"));
			temp.parentid = cursor.getInt(cursor.getColumnIndex("parentid"));
			temp.rank = cursor.getInt(cursor.getColumnIndex("rank"));

			if(temp.name.equals("全区")){
				if(!hasTagArea){
					districeList.add(temp);
					hasTagArea = true;
				}
			}else{
				districeList.add(temp);
			}
		}
		cursor.close();
		return districeList;
	}
	
	/**
	 * 将数据库拷贝到手机
	 */
	public void copyData() {
		// Without a context nothing is copied, and the helper opens whatever is already at the
		// path.
		if(mContext == null || databasepath == null){
			return;
		}
		InputStream is = null;
		FileOutputStream fos = null;
		String packageName = mContext.getApplicationInfo().packageName;
		// The app's databases directory, where DBOpenHelper opens the copied file.
		String dbdir = mContext.getDatabasePath("city_baogang.db").getParent();
		File file = new File(dbdir);
		String dbpath = dbdir + "/city_baogang.db";
		Log.i("path", dbpath);
		File databasefile = new File(dbpath);
		// An existing file is never overwritten, so the copy happens once unless the file is
		// removed.
		if (!databasefile.exists()) {
			try {
				if (!file.exists()) {
					// mkdir creates only the last directory level, not missing parents.
					file.mkdir();
				}

				// 获取assets的数据库输入流对象
				is = mContext.getAssets().open("city_baogang.db");
				// 获取数据库的输出流对象
				fos = new FileOutputStream(databasefile);
				// Copies in 1024-byte chunks, and read returns -1 at the end of the asset.
				byte[] buffer = new byte[1024];
				int length;
				// 将assets的数据文件读取，并写数据到datafile
				while ((length = is.read(buffer)) != -1) {
					fos.write(buffer, 0, length);

				}
				// Flush before the finally block closes the stream.
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
				// 拷贝中途失败时删掉不完整的文件，下次重新拷贝
				databasefile.delete();
			} finally {
				// 将打开的流关闭
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
}
