package com.cyvofen.main.model;

/** State shown by the word pop-up window (the model variable of PopPointWindowLayoutBinding). */
public class PopPointModel {
}
