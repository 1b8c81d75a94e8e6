/*
 * Serializable wrapper holding one nested TeacherEntity of string-only profile fields; both
 * classes implement Serializable so the whole object graph serializes together.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.io.Serializable;

public class BeanDoctorDetail implements Serializable {
    public TeacherEntity teacher;

    public static class TeacherEntity implements Serializable {
        public String ccvideoid;
        public String description;
        public String headImage;
        public String hospitalName;
        public String imgUrl;
        public String introduction;
        public String jobname;
        public String name;
        public String subjectname;
    }

}
