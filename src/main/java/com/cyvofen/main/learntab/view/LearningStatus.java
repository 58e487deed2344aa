package com.cyvofen.main.learntab.view;

/**
 * 学习计划的状态
 */
public enum LearningStatus {
    /**
     * 未完成当前学习计划
     */
    LEARNING,
    /**
     * 新词学习完成, 等待复习
     */
    FINISHING_LEARNING,
    /**
     * 在复习计划中完成，等待每天复习
     */
    FINISHING_REVIEW,
    /**
     * 在复习计划中未完成，等待每天复习
     */
    REVIEWING,
    /**
     * 当前算法已经全部处理完
     */
    FINISH_ALL,
    /**
     * 当前学习计划已经已经结束，且已经进入自适应学习流程
     */
    FINISHED_NEW_MODE
}
