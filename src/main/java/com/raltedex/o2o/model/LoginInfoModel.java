/*
 * Holds a login response on top of BaseActModel: a city name, a numeric return code and an
 * optional RegisterTrial block, which in turn lists PriorityImage entries. Values come in from
 * fastjson binding or the setters and go out through the getters; nothing here validates or
 * derives them. The toString methods chain, so printing the outer model also prints the trial and
 * each of its images.
 */
package com.raltedex.o2o.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LoginInfoModel extends BaseActModel{

	/**  试用 */
	private RegisterTrial register_trial;
	private String city_name;
	/**
	 * return is a Java keyword, so no field can carry that name; the annotation tells fastjson to
	 * bind the JSON key return to returnValue instead. Without it the key would not match this
	 * field and returnValue would stay at 0.
	 */
	@JSONField(name = "return")
	private int returnValue;

	public RegisterTrial getRegister_trial()
	{
		return register_trial;
	}

	public void setRegister_trial(RegisterTrial register_trial)
	{
		this.register_trial = register_trial;
	}


	public String getCity_name()
	{
		return city_name;
	}

	public void setCity_name(String city_name)
	{
		this.city_name = city_name;
	}

	public int getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(int returnValue) {
		this.returnValue = returnValue;
	}

	@Override
	public String toString() {
		// Reads ctl, act, info, status, sess_id, user_login_status, page_title and ref_uid
		// directly from BaseActModel, so those fields must stay visible to subclasses; a null
		// register_trial prints as null.
		return "LoginInfoModel{" +
				"ctl='" + ctl + '\'' +
				", act='" + act + '\'' +
				", info='" + info + '\'' +
				", status=" + status +
				", register_trial=" + register_trial +
				", sess_id='" + sess_id + '\'' +
				", city_name='" + city_name + '\'' +
				", user_login_status=" + user_login_status +
				", page_title='" + page_title + '\'' +
				", returnValue=" + returnValue +
				", ref_uid='" + ref_uid + '\'' +
				'}';
	}

	/**
	 * Element type of RegisterTrial.img, pairing an image address with the link it opens.
	 */
	public static  class  PriorityImage {
		/** 图片url */
		private String img;
		/** 链接地址 */
		private String url;

		public String getImg()
		{
			return img;
		}

		public void setImg(String img)
		{
			this.img = img;
		}


		public String getUrl()
		{
			return url;
		}

		public void setUrl(String url)
		{
			this.url = url;
		}

		@Override
		public String toString() {
			return "PriorityImage{" +
					"img='" + img + '\'' +
					", url='" + url + '\'' +
					'}';
		}
	}

	/**
	 * Every trial setting is kept as text, including the flag, the times and the count, so callers
	 * must parse them; a support check means comparing against the string "1", and a count of "3"
	 * must be parsed before any arithmetic.
	 */
	public static class RegisterTrial {
		/**  该商圈id */
		private String id;
		/** 该商圈是否支持注册送试用,0-不支持。 1-支持 */
		private String is_send_register_trial;
		/** 活动开始时间 */
		private String register_trial_begin_time;
		/** 活动结束时间 */
		private String register_trial_end_time;
		/** 免费送试用券的个数 */
		private String send_register_trial_number;
		/** 试用券使用说明(app) */
		private String register_trial_explain;

		/**
		 * Null when no images were bound; the getter returns this same list, not a copy.
		 */
		private List<PriorityImage> img;

		public String getId()
		{
			return id;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public String getIs_send_register_trial()
		{
			return is_send_register_trial;
		}

		public void setIs_send_register_trial(String is_send_register_trial)
		{
			this.is_send_register_trial = is_send_register_trial;
		}

		public String getRegister_trial_begin_time()
		{
			return register_trial_begin_time;
		}

		public void setRegister_trial_begin_time(String register_trial_begin_time)
		{
			this.register_trial_begin_time = register_trial_begin_time;
		}

		public String getRegister_trial_end_time()
		{
			return register_trial_end_time;
		}

		public void setRegister_trial_end_time(String register_trial_end_time)
		{
			this.register_trial_end_time = register_trial_end_time;
		}

		public String getSend_register_trial_number()
		{
			return send_register_trial_number;
		}

		public void setSend_register_trial_number(String send_register_trial_number)
		{
			this.send_register_trial_number = send_register_trial_number;
		}

 
		public String getRegister_trial_explain()
		{
			return register_trial_explain;
		}

		public void setRegister_trial_explain(String register_trial_explain)
		{
			this.register_trial_explain = register_trial_explain;
		}

		public List<PriorityImage> getImg() {
			return img;
		}

		public void setImg(List<PriorityImage> img) {
			this.img = img;
		}

		@Override
		public String toString() {
			// Concatenating img calls List.toString, which prints each PriorityImage through its
			// own toString.
			return "RegisterTrial{" +
					"id='" + id + '\'' +
					", is_send_register_trial='" + is_send_register_trial + '\'' +
					", register_trial_begin_time='" + register_trial_begin_time + '\'' +
					", register_trial_end_time='" + register_trial_end_time + '\'' +
					", send_register_trial_number='" + send_register_trial_number + '\'' +
					", register_trial_explain='" + register_trial_explain + '\'' +
					", img=" + img +
					'}';
		}
	}

}
