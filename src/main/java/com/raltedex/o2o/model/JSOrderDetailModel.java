/*
 * Plain holder of five order-detail values, each with a getter and a setter, keeping no logic or
 * shared state; every field except data_id is text.
 */
package com.raltedex.o2o.model;

public class JSOrderDetailModel {

	private String youhui_log_id;
	private String youhui_id;
	private String location_id;
	private String is_done;
	/**
	 * data_id is the only int, so it reads 0 until set, while the four String fields start as
	 * null.
	 */
	private int data_id;

	public String getYouhui_log_id()
	{
		return youhui_log_id;
	}

	public void setYouhui_log_id(String youhui_log_id)
	{
		this.youhui_log_id = youhui_log_id;
	}

	public String getYouhui_id()
	{
		return youhui_id;
	}

	public void setYouhui_id(String youhui_id)
	{
		this.youhui_id = youhui_id;
	}

	public String getLocation_id()
	{
		return location_id;
	}

	public void setLocation_id(String location_id)
	{
		this.location_id = location_id;
	}

	public String getIs_done()
	{
		return is_done;
	}

	public void setIs_done(String is_done)
	{
		this.is_done = is_done;
	}

	public int getData_id()
	{
		return data_id;
	}

	public void setData_id(int data_id)
	{
		this.data_id = data_id;
	}

}
