/*
 * fromMotionEvent turns one MotionEvent into a list with one TouchEvent per pointer, each holding
 * the view the mapper finds under it; mapViews re-attaches views to an existing list. link gives
 * each point an extra derived from the previous list's points with the same index. chainContinues
 * reads that extra to decide which view each rebuilt event targets. chainContinues therefore needs
 * link to run first, because events straight from fromMotionEvent carry u.a as extra. The static
 * methods share no state.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import com.app.util.Log2;

import scala.ag;
import scala.al;
import scala.am;
import scala.collection.d.be;
import scala.e.o;
import scala.p;
import scala.u;

/** Converts Android touch input into TouchEvent lists and keeps each pointer's
 *  events consistent with the views under it.
 */
public final class TouchTracker {
  /**
   * Set once by the static block through the private constructor; none of the static methods read
   * it.
   */
  public static TouchTracker instance = null;


  /** Attaches the view under each touch point, as given by the mapper.
   */
  public static scala.collection.d.f mapViews(scala.collection.d.f touches, final p mapper) {
    // A local class, so each call holds its own mapper; a() builds a new TouchEvent from the given
    // event and the View the mapper returns for that event's x and y.
    final class ViewAttacher extends scala.e.f implements ag {
      private final p mapper;

      public ViewAttacher(p viewMapper) {
        mapper = viewMapper;
      }

      @Override
      public Object a(Object event) {
        final TouchEvent ev = (TouchEvent)event;
        return new TouchEvent(ev, (View) mapper.a(ev.x, ev.y));
      }
    }
    // touches.b receives the attacher and scala.collection.d.g.a.a(), and its result is cast back
    // to the list type.
    return (scala.collection.d.f) touches.b(new ViewAttacher(mapper), scala.collection.d.g.a.a());
  }


  /** Converts Android MotionEvent to a TouchEvent list.
   */
  public static scala.collection.d.f fromMotionEvent(MotionEvent event, p mapper) {
    // Fix Android's non-standard event types.
    final int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
    // Android reports an extra finger's press or release as POINTER_DOWN or POINTER_UP and a touch
    // outside the normal bounds as OUTSIDE. Each case pairs two of DOWN, MOVE, UP and CANCEL:
    // POINTER_DOWN gives DOWN and MOVE, POINTER_UP gives UP and MOVE, OUTSIDE gives MOVE twice,
    // CANCEL gives CANCEL twice, and any other action keeps its masked value next to MOVE.
    final al newAction;
    switch (maskedAction) {
      case MotionEvent.ACTION_CANCEL:
        newAction = new am(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_CANCEL);
        break;
      case MotionEvent.ACTION_OUTSIDE:
        newAction = new am(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE);
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        newAction = new am(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE);
        break;
      case MotionEvent.ACTION_POINTER_UP:
        newAction = new am(MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE);
        break;
      default:
        newAction = new am(maskedAction, MotionEvent.ACTION_MOVE);
        break;
    }
    // realAction goes only to the pointer named by the action bits and virtualAction to every
    // other pointer, as the loop below chooses.
    final int realAction = newAction.f();
    final int virtualAction = newAction.g();

    // Get pointer ID for actions.
    final int actionPointerIndex =
      (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
    // The index bits sit above the action bits, so getAction() 0x0105 gives masked action 5
    // (POINTER_DOWN) and index 1, while plain DOWN, MOVE and UP carry index 0. An index outside
    // the pointer count yields -1, which matches no pointer id, so every pointer then takes
    // virtualAction.
    final int actionPointerId = (actionPointerIndex >= 0 && actionPointerIndex < event.getPointerCount())
      ? event.getPointerId(actionPointerIndex)
      : -1;

    // Create touch events for each pointer.
    final scala.collection.d.f out = new scala.collection.d.f();
    for (int index = 0; index < event.getPointerCount(); index++) {
      final int pointerId = event.getPointerId(index);
      final int action;
      // For POINTER_UP at index 1, only that pointer takes realAction; a finger still down takes
      // virtualAction.
      if (pointerId != actionPointerId) {
        action = virtualAction;
      } else {
        action = realAction;
      }
      // Only DOWN, MOVE, UP and CANCEL produce an event. Other actions passed through the default
      // case add nothing for the pointer that takes them.
      switch (action) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
          // The mapper may give null when nothing is under the pointer; chainContinues drops or
          // converts such events.
          final View view = (View) mapper.a(event.getX(index), event.getY(index));
          // Every event shares the MotionEvent's down time, event time, meta state, device id and
          // edge flags, and starts with u.a as its extra.
          out.e(
              new TouchEvent(action, view, pointerId,
                event.getX(index), event.getY(index),
                event.getPressure(index),
                event.getSize(index),
                event.getDownTime(), event.getEventTime(), event.getMetaState(),
                event.getDeviceId(), event.getEdgeFlags(),
                u.a
              )
          );
          break;
        }
      }
    }
    return out;
  }


  /** Links each point to the previous point with the same pointer.
   */
  public static scala.collection.d.f link(scala.collection.d.f points, scala.collection.d.f previous) {
    // With no previous list, the points keep the extra fromMotionEvent gave them; otherwise
    // points.b receives a PointLinker holding previous.
    if(previous != null) {
      points.b(new PointLinker(previous));

      // Logs both lists whenever previous.f() holds after linking.
      if(previous.f()) {
        Log2.d(new be()
            .d("Previous not empty ").d(previous).d("\n")
            .d(points).toString()
        );
      }
    }

    // The same list object is returned from both branches.
    return points;
  }


  /** Rebuilds the event list so that a pointer moving from one view to another
   *  yields an UP on the previous view and a DOWN on the new one.
   */
  public static scala.collection.d.f chainContinues(scala.collection.d.f touches) {
    // Each input adds at most two events (an UP plus a DOWN when a MOVE changes view), so the list
    // is created with twice touches.k().
    final scala.collection.d.f output = new scala.collection.d.f(touches.k() * 2);

    // Appends to output the events that each input stands for, using the TouchEvent from
    // point.extra.e() as where the pointer was before. returnStatus is only the value of output.e
    // or o.a.
    final class TouchRebuilder extends scala.e.f implements ag {
      private final scala.collection.d.f output;

      public TouchRebuilder(scala.collection.d.f output) {
        this.output = output;
      }

      @Override
      public Object a(Object arg) {
        final TouchEvent point = (TouchEvent) arg;
        Object returnStatus;

        switch (point.action) {
          case MotionEvent.ACTION_DOWN:
            // A DOWN with no view under it is dropped.
            if(point.view == null) {
              returnStatus = o.a;
            } else {
              returnStatus = output.e(point);
            }
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            // When extra.f() holds and the TouchEvent from extra.e() has a view, the UP or CANCEL
            // is rebuilt for that earlier view whatever lies under it now. For example, a press on
            // view A released over view B sends the UP to A. Otherwise the event is kept as it is,
            // or dropped if no view is under it.
            if(point.extra.f()
                && ((TouchEvent) point.extra.e()).view != null) {
              returnStatus = output.e(
                  new TouchEvent(point, ((TouchEvent) point.extra.e()).view)
              );
            } else if (point.view == null) {
              returnStatus = o.a;
            } else {
              returnStatus = output.e(point);
            }
            break;
          case MotionEvent.ACTION_MOVE: {
            final View previousView;
            // previousView is null when extra.f() fails. The branches below cover each mix of a
            // null or present old and new view, and a MOVE onto a view from none becomes a DOWN
            // there.
            if(point.extra.f()) {
              previousView = ((TouchEvent) point.extra.e()).view;
            } else {
              previousView = null;
            }

            if(point.view != null && previousView != null) {
              final View currentView = point.view;
              if(!(currentView == null ? previousView == null : currentView.equals(previousView))) {
                // Add UP to previous view.
                final TouchEvent previousPos = (TouchEvent) point.extra.e();
                // Example: a finger moves from view A at (10,20) to view B at (60,20). This UP
                // goes to A at (10,20) and the DOWN below goes to B at (60,20). Both take their
                // times, meta state, device id and edge flags from Defaults, not from the
                // MotionEvent, and take Defaults.emptyOption() as extra.
                output.e(
                    new TouchEvent(MotionEvent.ACTION_UP, previousView, point.index,
                      previousPos.x, previousPos.y, previousPos.pressure, previousPos.size,
                      Defaults.downTime(), Defaults.eventTime(),
                      Defaults.metaState(), Defaults.deviceId(),
                      Defaults.edgeFlags(),
                      Defaults.emptyOption()
                    )
                );

                // Add DOWN to current view.
                returnStatus = output.e(
                    new TouchEvent(MotionEvent.ACTION_DOWN, currentView, point.index,
                      point.x, point.y, point.pressure, point.size,
                      Defaults.downTime(), Defaults.eventTime(),
                      Defaults.metaState(), Defaults.deviceId(),
                      Defaults.edgeFlags(),
                      Defaults.emptyOption()
                    )
                );
              } else {
                // The view is unchanged, so the MOVE passes through as it is.
                returnStatus = output.e(point);
              }
            } else if(point.view != null && previousView == null) {
              // Add DOWN to current view.
              returnStatus = output.e(
                  new TouchEvent(MotionEvent.ACTION_DOWN, point.view, point.index,
                    point.x, point.y, point.pressure, point.size,
                    Defaults.downTime(), Defaults.eventTime(),
                    Defaults.metaState(), Defaults.deviceId(),
                    Defaults.edgeFlags(),
                    Defaults.emptyOption()
                  )
              );
            } else if(point.view == null && previousView != null) {
              // The pointer left every view: only an UP at the earlier position is sent, so the
              // old view sees the press end, and the MOVE itself is dropped.
              final TouchEvent previousPos = (TouchEvent) point.extra.e();
              // Add UP to previous view.
              returnStatus = output.e(
                  new TouchEvent(MotionEvent.ACTION_UP, previousView, point.index,
                    previousPos.x, previousPos.y, previousPos.pressure, previousPos.size,
                    Defaults.downTime(), Defaults.eventTime(),
                    Defaults.metaState(), Defaults.deviceId(),
                    Defaults.edgeFlags(),
                    Defaults.emptyOption()
                  )
              );
            } else {
              // No view now or before, so the MOVE is dropped.
              returnStatus = o.a;
            }
            break;
          }
          // Any other action is logged by name and dropped; lists from fromMotionEvent never hold
          // one.
          default: {
            Log2.d(new be()
                .d("Action ")
                .d(MotionActionNames.actionName(point.action))
                .d(" not expected here")
                .toString()
            );
            returnStatus = o.a;
            break;
          }
        }

        return returnStatus;
      }
    }

    // The value of touches.b is ignored; the rebuilt events exist only in output.
    touches.b(new TouchRebuilder(output));

    return output;
  }


  /**
   * Registers the single instance, which the static block below creates when the class loads.
   */
  private TouchTracker() {
    instance = this;
  }

  static {
    new TouchTracker();
  }
}
