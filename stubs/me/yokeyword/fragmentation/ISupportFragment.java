package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation). The library is not served
 * by the registry; this is the type that start() and startForResult() take, with the result code the
 * sources pass to setFragmentResult(). SupportFragment implements it.
 */
public interface ISupportFragment {
    int RESULT_OK = -1;
}
