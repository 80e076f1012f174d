package com.garlelio.series.pojo.tvdetail;

import java.io.Serializable;

/**
 * An episode's crew member; no member of it is read.
 */
public class Crew implements Serializable {
}
