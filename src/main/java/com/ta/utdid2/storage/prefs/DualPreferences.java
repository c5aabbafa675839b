package com.ta.utdid2.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.common.utils.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * A wrapper for SharedPreferences and SharedPreferences.Editor.
 * <br/><br/>
 * This class stores key-value pairs to locations both internal and external.
 */
public class DualPreferences {

	private boolean initialFlag;
	
	private String preferencesName;
	private String directoryName;
	private SharedPreferences localPrefs;
	private ExternalPreferences externalPrefs;
	private SharedPreferences.Editor localEditor;
	private ExternalPreferences.Editor externalEditor;
	private Context mContext;
	private AppUtils externalStore;	
	private boolean useSecondaryTimestamp;
	/**
	 * Constructor, called when creating an instance of this class.
	 *
	 * @param context Context
	 * @param directoryName Name of the external directory
	 * @param preferencesName Name of the preferences
	 * @param flag Flag kept by this instance
	 * @param useSubTimestamp If true, compare the secondary "t2" timestamps
	 */
	public DualPreferences(Context context, 
						  String directoryName, 
						  String preferencesName,
						  boolean flag, 
						  boolean useSubTimestamp) {
		this.initialFlag = false;
		this.externalReadable = false;
		this.externalWritable = false;
		this.localPrefs = null;
		this.externalPrefs = null;
		this.localEditor = null;
		this.externalEditor = null;
		this.mContext = null;
		this.externalStore = null;
		this.useSecondaryTimestamp = false;
		
		this.initialFlag = flag;
		this.useSecondaryTimestamp = useSubTimestamp;
		
		this.preferencesName = preferencesName;
		this.directoryName = directoryName;
		this.mContext = context;
		
		long tmLocal = 0;
		long tmExternal = 0;
		if (this.mContext != null) {
			this.localPrefs = this.mContext.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
	        tmLocal = this.localPrefs.getLong("t", 0);
		}
		
		String sState = null;
	    try {
	    	sState = Environment.getExternalStorageState();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		if (StringUtils.isEmpty(sState)) {
			this.externalWritable = false;
			this.externalReadable = false;		    	
	    } else {
			if (sState.equals(Environment.MEDIA_MOUNTED)) {
				this.externalWritable = true;
				this.externalReadable = true;
			} else if (sState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				this.externalReadable = true;
				this.externalWritable = false;					 				
			} else {
				this.externalWritable = false;
				this.externalReadable = false;
			}
	    }
	    if ((this.externalReadable) || (this.externalWritable)) {
	        if ((this.mContext != null) && (!StringUtils.isEmpty(directoryName))) {
	        	this.externalStore = this.openExternalStore(directoryName);
	        	if (this.externalStore != null) {
		        	try {
		        		this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);
		    			tmExternal = this.externalPrefs.getLong("t", 0);	            	
		    			if (!useSubTimestamp) {
			            	if (tmLocal > tmExternal) {
			            		this.copyToExternal(this.localPrefs, this.externalPrefs);
			            		this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);	
			            	} else if (tmLocal < tmExternal) {
			            		this.copyToLocal(this.externalPrefs, this.localPrefs);
			            		this.localPrefs = this.mContext.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);	            		        				        		
			            	} else if (tmLocal == tmExternal) {
			            		this.copyToExternal(this.localPrefs, this.externalPrefs);
			            		this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);	
			            	}
		    			} else {
		            		tmLocal = this.localPrefs.getLong("t2", 0);
				 		    tmExternal = this.externalPrefs.getLong("t2", 0);
				 		    if ((tmLocal < tmExternal) && (tmLocal > 0)){
				 		    	this.copyToExternal(this.localPrefs, this.externalPrefs);
				 		    	this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);
				 		    } else if ((tmLocal > tmExternal) && (tmExternal > 0)){
				 		    	this.copyToLocal(this.externalPrefs, this.localPrefs);
				 		    	this.localPrefs = this.mContext.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
				 		    } else if ((tmLocal == 0) && (tmExternal > 0)) {
				 		    	this.copyToLocal(this.externalPrefs, this.localPrefs);
				 		    	this.localPrefs = this.mContext.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);	
				 		    } else if ((tmExternal == 0) && (tmLocal > 0)) {
				 		    	this.copyToExternal(this.localPrefs, this.externalPrefs);
				 		    	this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);
				 		    } else if (tmLocal == tmExternal) {
				 		    	this.copyToExternal(this.localPrefs, this.externalPrefs);
				 		    	this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);
				 		    }				            		        		
		    			}
		        	} catch (Exception ex) {
		        		//ignore
		        	}
	        	}
	        }
	    }
		
		// Timestamps differ or are both unset?
		// Then write the current time as secondary timestamp.
	    if ((tmLocal != tmExternal) || ((0 == tmLocal) && (0 == tmExternal))) {
	    	long nCurTime = System.currentTimeMillis();
    		boolean bPerform = false;
    		if (!this.useSecondaryTimestamp) {
    			bPerform = true;
    		} else {
    			// With secondary timestamps, only when neither store has one yet
    			if ((tmLocal == 0) && (tmExternal == 0)) {
    				bPerform = true;
    			}
    		}
    		
    		if (bPerform) {
    			if (this.localPrefs != null) {
    				SharedPreferences.Editor editor = this.localPrefs.edit();
    				editor.putLong("t2", nCurTime);
    				editor.commit();
    			}
    			try {
					if (this.externalPrefs != null) {
						ExternalPreferences.Editor editor = this.externalPrefs.edit();
		    			editor.putLong("t2", nCurTime);
		    			editor.commit();
		    		}
    			} catch (Exception ex) {
    				
    			}
	    		
    		}
	    }        	  		
	}

	/**
	 * Open external app store given the store name.
	 * 
	 * @param sStoreName Name of the store
	 * @return AppUtils
	 */
	private AppUtils openExternalStore(String sStoreName) {
		File dir = this.ensureExternalDir(sStoreName);
		if (dir != null) {
			this.externalStore = new AppUtils(dir.getAbsolutePath());
			return this.externalStore;
		}
		
		return null;
	}
		
	/**
	 * Make sure the directory given by its name exists; if not, create it, and return its abstract File path.
	 * 
	 * @param sDirectoryName Name of the directory
	 * @return File of this directory or null
	 */
	private File ensureExternalDir(String sDirectoryName) {
		File sdCard = Environment.getExternalStorageDirectory();
		if (sdCard != null) {
			File dir = new File(String.format("%s%s%s", sdCard.getAbsolutePath(), File.separator, sDirectoryName));
			if (!dir.exists()) {
				dir.mkdirs();
			}	
			
			return dir;
		}
		
		return null;
	}
	
	/**
	 * Copy preferences to external storage from internal.
	 * 
	 * @param from Where to copy from
	 * @param to Where to copy to
	 */
	private void copyToExternal(SharedPreferences from, ExternalPreferences to) {
		if ((from != null) && (to != null)) {
			ExternalPreferences.Editor editor = to.edit();
			if (editor != null) {
				editor.clear();
				Map<String, ?> map = from.getAll();

				Iterator<String> it = map.keySet().iterator();
				while (it.hasNext()) {
					String key = it.next();
					Object val = map.get(key);
		            if (val instanceof String) {
		            	editor.putString(key, (String) val);
		            } else if (val instanceof Integer) {
		            	editor.putInt(key, ((Integer) val).intValue());
		            } else if (val instanceof Long) {
		            	editor.putLong(key, ((Long) val).longValue());
		            } else if (val instanceof Float) {
		            	editor.putFloat(key, ((Float) val).floatValue());
		            } else if (val instanceof Boolean) {
		            	editor.putBoolean(key, ((Boolean) val).booleanValue());
		            }
				}
				editor.commit();
			}
		}
	}
	
	/**
	 * Copy preferences to internal storage from external.
	 * 
	 * @param from Where to copy from
	 * @param to Where to copy to
	 */
	private void copyToLocal(ExternalPreferences from, SharedPreferences to) {
		if ((from != null) && (to != null)) {
			SharedPreferences.Editor editor = to.edit();
			if (editor != null) {
				editor.clear();
				Map<String, ?> map = from.getAll();

				Iterator<String> it = map.keySet().iterator();
				while (it.hasNext()) {
					String key = it.next();
					Object val = map.get(key);
		            if (val instanceof String) {
		            	editor.putString(key, (String) val);
		            } else if (val instanceof Integer) {
		            	editor.putInt(key, ((Integer) val).intValue());
		            } else if (val instanceof Long) {
		            	editor.putLong(key, ((Long) val).longValue());
		            } else if (val instanceof Float) {
		            	editor.putFloat(key, ((Float) val).floatValue());
		            } else if (val instanceof Boolean) {
		            	editor.putBoolean(key, ((Boolean) val).booleanValue());
		            }
				}
				editor.commit();				
			}
		}
	}
	
 	/**
 	 * Check the external preferences; if they are not in sync, 
 	 * commit the preference.
 	 * 
 	 * @return boolean
 	 */
 	private boolean flushExternal() {
 		boolean result = false;
 		
 		if (this.externalPrefs != null) {
 			result = this.externalPrefs.isSynced();
 			if (!result) {
 				this.commit();
 			}
 		}

 		return result;
 	}
 	
	private boolean externalReadable;
	private boolean externalWritable;
	
	/**
	 * Prepare preference editors.
	 */
	private void prepareEditors() {
		if (this.localEditor == null) {
			if (this.localPrefs != null) {
				this.localEditor = this.localPrefs.edit();					
			}
		}	
		
		if (this.externalWritable) {
			if (this.externalEditor == null) {
				if (this.externalPrefs != null) {
					this.externalEditor = this.externalPrefs.edit();
				}
			}				
		}
		this.flushExternal();
	}
	
	/**
	 * Cache in RAM the new key-value pair first. 
	 * The parameter must be String type.
	 * 
	 * @param key Key
	 * @param value Value
	 */
	public void putString(String key, String value) {
		if ((StringUtils.isEmpty(key) == false) && (!key.equals("t"))) {
			this.prepareEditors();
			
			if (this.localEditor != null) {				
				this.localEditor.putString(key, value);
			}
			if (this.externalEditor != null) {
				this.externalEditor.putString(key, value);
			}
		}		
	}
		
	/**
	 * Remove the key from locations both local and external.
	 * 
	 * @param key Key to remove
	 */
	public void remove(String key) {
		if ((StringUtils.isEmpty(key) == false) && (!key.equals("t"))) {
			this.prepareEditors();
			
			if (this.localEditor != null) {				
				this.localEditor.remove(key);				
			}
			
			if (this.externalEditor != null) {
				this.externalEditor.remove(key);
			}
		}		
	}
	
 	/**
 	 * Store the key-value pair persistently.
 	 * 
 	 * @return Boolean to indicate if this operation succeeded or not
 	 */
 	public boolean commit() {
 		boolean result = true;
 		
 		long nCurTime = System.currentTimeMillis();
 		if (this.localEditor != null) {
 			if (!this.useSecondaryTimestamp) {
 				if (this.localPrefs != null) {
 	 	 			// Local storage
 	 	 			this.localEditor.putLong("t", nCurTime);	
 				}
 			}
 			
	 		if (!this.localEditor.commit()) {
	 			result = false;
	 		}			
 		}
		
		// Update local in-memory cache to prevent
 		// stale data
 		if (this.localPrefs != null) {
 			if (this.mContext != null) {
 				this.localPrefs = this.mContext.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
 			}			
 		}
 		
    	String sState = null;
    	try {
    		sState = Environment.getExternalStorageState();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	if (!StringUtils.isEmpty(sState)) {
    		if (sState.equals(Environment.MEDIA_MOUNTED)) {
	    		if (this.externalPrefs == null) {	    			
		        	AppUtils store = this.openExternalStore(this.directoryName);
		        	if (store != null) {
		        		this.externalPrefs = store.getPreferences(this.preferencesName, 0);
		        		
		        		if (!this.useSecondaryTimestamp) {
		            		// Copy preference from local to external, including local timestamp
		            		this.copyToExternal(this.localPrefs, this.externalPrefs);	            					        			
		        		} else {
		        			// Copy preference from external to local
		        			this.copyToLocal(this.externalPrefs, this.localPrefs);
		        		}
		            	this.externalEditor = this.externalPrefs.edit();			        	
		        	}
	    		} else {
	    			if (this.externalEditor != null) {
		    			// Simply commit
		    			if (!this.externalEditor.commit()) {
		    				result = false;
		    			}
		    		}
	    		}
    		}
    		
	        // Reload the external preferences from the store
	    	if (sState.equals(Environment.MEDIA_MOUNTED) || (sState.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && this.externalPrefs != null)) {
    			try {
	    			if (this.externalStore != null) {
	    				this.externalPrefs = this.externalStore.getPreferences(this.preferencesName, 0);
	    			}
    			} catch (Exception ex) {
    				//ignore
    			}			    					    		
	    	}	    	
    	}

 		return result;
 	}
 	
	 /**
	  * Get the stored string value given the key.
	  * 
 	  * @param key Key
 	  * @return Value of the key or ""
 	  */
 	 public String getString(String key) {
 		this.flushExternal();
 		
 		String result = "";
 		
 		// Local first
		if (this.localPrefs != null) {
	 		result = this.localPrefs.getString(key, "");
	 		if (!StringUtils.isEmpty(result)) {
	 			return result;
	 		}
		}

		if (this.externalPrefs != null) {
	 		result = this.externalPrefs.getString(key, "");
		}

 		return result;
 	}

}
