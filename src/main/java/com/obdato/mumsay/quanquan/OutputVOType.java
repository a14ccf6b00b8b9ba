package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Raw OutputVO token. It carries no type argument for the body.
 */
final class OutputVOType extends TypeToken<OutputVO>{
	final FragmentBlogMyJoined joined;
	
	OutputVOType(FragmentBlogMyJoined fragmentblogmyjoined){
		super();
		joined = fragmentblogmyjoined;
	}
}
