/*
 * Stores integer-keyed channel parameters in a SparseArray that is filled from alternating
 * key/value constructor arguments and read back through typed getters, each with a default for a
 * missing key.
 */
package com.tencent.android.tpush.service.channel;

import android.util.SparseArray;

/**
 * 通道参数，以SparseArray形式存储
 */

public class ChannelParams {
	private SparseArray<Object> params ;
	private static ChannelParams instance = new ChannelParams();

	public ChannelParams(){
		params = new SparseArray<>();
	}

	/**
	 * @param parameters 创建期传入的k-v对，其中k为整形，v可为int，string等值
	 */
	public ChannelParams(Object... parameters){
		this();
		// The arguments are read in pairs, with the key at even index i and its value at i + 1, so
		// the call must pass an even number of arguments and each key must be an Integer.
		for (int i = 0; i < parameters.length; i += 2) {
			params.put((Integer) parameters[i], parameters[i + 1]);
		}
	}

	public String getLabel(){
		return (String) params.get(0, "");
	}

	public int getCount(){
		return (int) params.get(1, 0);
	}

    public boolean isFlagSet() {
        return (boolean) params.get(2, false);
    }
}
