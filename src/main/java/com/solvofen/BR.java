package com.solvofen;

/**
 * Data-binding field ids of the app. The layouts declare no variables, so only _all (0, "the
 * whole binding changed") exists, as DataBinderMapperImpl.InnerBrLookup lists.
 */
public class BR {
  public static final int _all = 0;
}
