/*
 * A department group with a numeric id, a department name and its Project entries.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目类型
 *
 */
public class ProjectType implements Serializable {

	public long id;
	/**
	 * 科室名字
	 */
	public String majorName;
	public List<Project> projectList;

}
