package fr.selberex.android.fragment.garnetia;

/**
 * Implemented by the generated component to inject fields into GarneTiaResultFragment.
 */
public interface GarneTiaResultFragment_GeneratedInjector {
  void injectGarneTiaResultFragment(GarneTiaResultFragment garneTiaResultFragment);
}
