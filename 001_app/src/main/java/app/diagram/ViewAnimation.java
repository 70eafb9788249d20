package app.diagram;

import java.awt.geom.Point2D;

import app.anim.Animation;
import app.anim.ModelListener;

/**
 * Animates the zoom and center of a view.
 */
class ViewAnimation
 implements Animation {
    Canvas view;
    double targetZoom;
    Point2D targetCenter;
    
    double startZoom;
    Point2D startCenter;
    
    /**
     * Create a new Animation object with the specified settings.
     * 
     * @param view the view
     * @param targetZoom the targetZoom
     * @param targetCenter the targetCenter
     */
    public ViewAnimation(final Canvas view,
    final double targetZoom, final Point2D targetCenter) {
        this.targetZoom = targetZoom;
        this.targetCenter = targetCenter;
        this.view = view;
    }
    
    public ModelListener getView() {
        return view;
    }
    
    public long getDuration() {
        return 500L;
    }
    
    /**
     * Must run before interpolate; startCenter is null until then.
     */
    public void captureStart() {
        startZoom = view.getZoom();
        startCenter = view.getCenter();
    }
    
    public void interpolate(double t) {
        // Linear blend: t = 0 gives the start and t = 1 the target. Zoom 1 to 3 at t = 0.5 gives
        // 2.
        final double nt = 1 - t;
        
        // interpolate view zoom ...
        view.setZoom(nt * startZoom + t * targetZoom);
        
        // ... and center
        view.setCenter(nt * startCenter.getX()
        + t * targetCenter.getX(), nt * startCenter.getY()
        + t * targetCenter.getY());
    }
    
    /**
     * Nothing to do; the last interpolate call leaves the view in its final state.
     */
    public void finish() {
    }
    
} // ViewAnimation
