package com.garlelio.series.pojo.Trailer;

import java.io.Serializable;

/**
 * A video thumbnail; no member of it is read.
 */
public class High implements Serializable {
}
