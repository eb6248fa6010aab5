package com.calriro.timesrecipes.comments.entity;

/**
 * Reply of report-comment. No caller reads any field from it.
 */
public class FlagReport {
}
