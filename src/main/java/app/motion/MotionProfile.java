package app.motion;

import interpolator.MotionCurve;

/**
 * Velocity profile with up to three stages (accelerate, cruise, decelerate),
 * used as an interpolator. The returned position is shifted by offset and
 * mirrored when reverse is set.
 */
public final class MotionProfile extends MotionCurve {
  /**
   * The field startVelocity holds the starting velocity, not a rate. The rate is configure's
   * acceleration parameter.
   */
  public float startVelocity, startValue, peakVelocity;
  public float offset, lastInput;
  public float accelEnd, cruiseEnd, decelTime;
  public float accelDistance, cruiseDistance, totalDistance;
  /**
   * phase is the number of stages in use, 1 to 3. cruiseEnd and decelTime are stage durations
   * counted from the end of the previous stage.
   */
  public int phase;

  /**
   * If true, reverses direction of this profile.
   */
  public boolean reverse = false;

  @Override
  public float getValue() {
    // Velocity at the last fraction passed to getInterpolation, negated when reversed.
    return reverse ? -velocityAt(lastInput) : velocityAt(lastInput);
  }

  /**
   * Velocity at time x. It runs linearly from startVelocity to startValue, then to peakVelocity,
   * then down to zero.
   */
  public float velocityAt(float x) {
    if (x <= accelEnd) return (startValue - startVelocity) * x / accelEnd + startVelocity;
    else if (phase == 1) return 0f;
    x -= accelEnd;
    if (x < cruiseEnd) return (peakVelocity - startValue) * x / cruiseEnd + startValue;
    else if (phase == 2) return 0f;
    x -= cruiseEnd;
    if (x < decelTime) return peakVelocity - x * peakVelocity / decelTime;
    else return 0f;
  }

  @Override
  public float getInterpolation(float fraction) {
    float result;
    // Each stage integrates its linear velocity: v0*t + (v1 - v0)*t^2/(2*duration), added to the
    // distance already covered.
    if (fraction <= accelEnd)
      result = startVelocity * fraction + (startValue - startVelocity) * fraction * fraction / (accelEnd * 2);
    else if (phase == 1)
      result = accelDistance;
    else {
      float time = fraction - accelEnd;
      if (time < cruiseEnd)
        result =
            accelDistance + startValue * time + (peakVelocity - startValue) * time * time / (cruiseEnd * 2);
      else if (phase == 2)
        result = cruiseDistance;
      else {
        time -= cruiseEnd;
        if (time < decelTime)
          result = cruiseDistance + peakVelocity * time - peakVelocity * time * time / (decelTime * 2);
        else result = totalDistance;
      }
    }
    // Kept so getValue can report the matching velocity.
    lastInput = fraction;
    return reverse ? offset - result : offset + result;
  }

  /**
   * Sets up the internal profile to fulfill a motion request for the
   * following settings.
   */
  public void configure(float targetVelocity, float distance, float acceleration, float maxVelocity, float maxTime) {
    // Avoids dividing by zero in 2*distance/targetVelocity and cruiseDistance/targetVelocity.
    if (targetVelocity == 0) targetVelocity = 0.0001f;
    this.startVelocity = targetVelocity;
    float accelTime = targetVelocity / acceleration;
    // Stopping distance v^2/(2a). With v=2 and a=1, stopping takes time 2 over distance 2.
    float accelDist = accelTime * targetVelocity / 2;
    if (targetVelocity < 0) {
      // This is -v^2/(2a). The peak speed for reverse-then-stop is sqrt(a*d + v^2/2); v=-2, a=1,
      // d=4 gives sqrt(6), about 2.45.
      float entryVelocity = -targetVelocity / acceleration * targetVelocity / 2;
      float velocity = (float) Math.sqrt((distance - entryVelocity) * acceleration);
      if (velocity < maxVelocity) {
        // negative velocity, peak speed stays below max.
        phase = 2;
        this.startVelocity = targetVelocity;
        startValue = velocity;
        peakVelocity = 0;
        accelDistance = (targetVelocity + velocity) * (accelEnd = (velocity - targetVelocity) / acceleration) / 2;
        cruiseEnd = velocity / acceleration;
        totalDistance = cruiseDistance = distance;
      } else {
        // negative velocity, peak speed capped at max.
        phase = 3;
        this.startVelocity = targetVelocity;
        startValue = maxVelocity;
        peakVelocity = maxVelocity;
        accelDistance =
            (targetVelocity + maxVelocity) * (accelEnd = (maxVelocity - targetVelocity) / acceleration) / 2;
        float decelDistance = maxVelocity * (decelTime = maxVelocity / acceleration) / 2;
        // Distance left after speeding up to and braking from max velocity, covered at max
        // velocity.
        cruiseEnd = (distance - accelDistance - decelDistance) / maxVelocity;
        cruiseDistance = distance - decelDistance;
        totalDistance = distance;
      }
    } else if (accelDist >= distance) {
      // slowing down from the current velocity already covers the distance.
      phase = 1;
      this.startVelocity = targetVelocity;
      startValue = 0;
      // The stop takes exactly distance at average speed v/2, so the rate here is
      // v^2/(2*distance), not the parameter. v=2, d=1 takes 1 time unit.
      accelEnd = 2 * distance / targetVelocity;
      accelDistance = distance;
    } else {
      float targetEndVelocity;
      float cruiseDistance = distance - accelDist;
      float cruiseTime = cruiseDistance / targetVelocity;
      float timeToTravel = cruiseTime + accelTime;
      // Cruise at the current speed, then brake at the given rate. v=2, a=1, d=6 cruises 4 units
      // in 2, then brakes 2 units in 2.
      if (timeToTravel < maxTime) {
        // keep the current velocity, then decelerate to a stop.
        phase = 2;
        this.startVelocity = targetVelocity;
        startValue = targetVelocity;
        peakVelocity = 0;
        accelDistance = cruiseDistance;
        this.cruiseDistance = distance;
        // Here stage one is the constant-speed stretch and stage two is the stop.
        accelEnd = cruiseTime;
        cruiseEnd = accelTime;
        return;
      }
      // Peak of an accelerate-then-stop triangle: v^2 = a*d + v0^2/2. v0=1, a=1, d=4 gives about
      // 2.12.
      targetEndVelocity = (float) Math.sqrt(targetVelocity * targetVelocity / 2 + acceleration * distance);
      if (targetEndVelocity < maxVelocity) {
        // accelerate to the peak velocity, then decelerate to a stop.
        phase = 2;
        this.startVelocity = targetVelocity;
        startValue = targetEndVelocity;
        peakVelocity = 0;
        accelEnd = (targetEndVelocity - targetVelocity) / acceleration;
        cruiseEnd = targetEndVelocity / acceleration;
        accelDistance = (targetVelocity + targetEndVelocity) * accelEnd / 2;
        this.cruiseDistance = distance;
      } else {
        // cap at the max velocity and cruise before decelerating.
        phase = 3;
        this.startVelocity = targetVelocity;
        startValue = maxVelocity;
        peakVelocity = maxVelocity;
        accelDistance =
            (targetVelocity + maxVelocity) * (accelEnd = (maxVelocity - targetVelocity) / acceleration) / 2;
        float decelDistance = maxVelocity * (decelTime = maxVelocity / acceleration) / 2;
        cruiseEnd = (distance - accelDistance - decelDistance) / maxVelocity;
        this.cruiseDistance = distance - decelDistance;
        totalDistance = distance;
      }
    }
  }
}
