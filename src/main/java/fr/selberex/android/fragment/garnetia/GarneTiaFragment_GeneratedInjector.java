package fr.selberex.android.fragment.garnetia;

/**
 * Implemented by the generated component to inject fields into GarneTiaFragment.
 */
public interface GarneTiaFragment_GeneratedInjector {
  void injectGarneTiaFragment(GarneTiaFragment garneTiaFragment);
}
