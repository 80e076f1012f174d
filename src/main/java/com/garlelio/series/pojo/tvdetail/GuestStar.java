package com.garlelio.series.pojo.tvdetail;

import java.io.Serializable;

/**
 * An episode's guest star; no member of it is read.
 */
public class GuestStar implements Serializable {
}
