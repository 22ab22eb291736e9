/*
 * Plain record with an id, title, content and enabled flag, read and written through
 * ShareRecordDao.
 */
package app.purchase.a571xz.com.myandroidframe.db;

public class ShareRecord {
    private  long id;
    private String title=null;
    private String content=null;
    private boolean enabled=false;


    public ShareRecord(long id, String title, String content, boolean enabled) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.enabled = enabled;
	}

	/**
	 * Leaves id at 0, title and content null and enabled false until the setters run.
	 */
	public ShareRecord() {

	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
