package com.raltedex.o2o.model;

/**
 * 更新生日的model
 * <p>
 */
public class AppUpdateBirthdayActModel extends BaseActModel
{

}
