/*
 * Adds nothing to BaseActModel; its explicit constructor only keeps no-argument creation
 * available.
 */
package com.raltedex.o2o.model;

/**
 * 更新性别model
 * <p>
 */
public class AppUpdateSexActModel extends BaseActModel
{
	public AppUpdateSexActModel()
	{
	}

}
