/*
 * Serializable detail view of one archive: personal fields, text sections, an optional nested
 * ArchivesProblem and a list of image strings. ArchivesProblem holds one String per assessed area
 * and is tied to an enclosing instance of this class.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 档案详情
 */

public class UserArchivesDetailsBean implements Serializable {

    public int id;
    public String name;
    public String sex;
    public String age;
    public String birthday;
    public String problemId;
    /**
     * Null until something assigns it; problemId is kept separately, as a String.
     */
    public ArchivesProblem problem;
    public String updatePeople;
    public String createTime;
    public String updateTime;
    public String recoveryPurpose;

    public String outstandingIssues;
    public String suggestion;
    public String cureType;
    public String illnessDigest;
    public String recoveryProgress;
    public String isDraft;
    /**
     * Left null, not empty, when nothing sets it, so check it before iterating.
     */
    public List<String> imgs;

    /**
     * As a non-static inner class, each instance keeps a hidden reference to its enclosing
     * UserArchivesDetailsBean and must be created through outer.new ArchivesProblem(). Serializing
     * an instance on its own also writes that outer bean.
     */
    public class ArchivesProblem implements Serializable {


        public String dailyLife;
        public String language;
        public String phonation;
        public String breathe;
        public String resonance;
        public String jointMotion;
        public String dysarthria;
        public String equilibrant;
        public String timeConcept;
        public String dimensionalOrientation;
        public String numberConcept;
        public String sense;
        public String senseIdentity;
        public String outsight;
        public String learningAbility;
        public String memory;
        public String handFunction;
        public String tactileDefensiveness;
        public String muscularTension;
        public String attention;
        public String vestibularBalance;
        public String exercise;
        public String colour;
        public String shape;
        public String measure;
        public String other;
        public String mouth;
        public String id;
    }
}
