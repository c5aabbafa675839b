/*
 * Keeps values in a map ordered by due time in nanoseconds and passes each one to the subclass's
 * a(V) once it is due. Callers schedule with either timed method, poll a(TimeUnit) for the wait
 * until the earliest entry, then call b() to fire everything due. c() removes everything without
 * firing it.
 */
package lordenor.fusesource.hawtdispatch.internal.a;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public abstract class a_2<V> {

	// pending values grouped by their due time in nanoseconds
	private final TreeMap<Long, LinkedList<V>> a = new TreeMap<Long, LinkedList<V>>();
	private final TimeUnit b = TimeUnit.NANOSECONDS;
	private int c = 0;

	public final void a(V value, long delay, TimeUnit timeUnit) {
		long now = System.nanoTime();
		TimeUnit unit = this.b;
		a(value, now+unit.convert(delay, timeUnit));
	}

	public final void b(V value, long delay, TimeUnit timeUnit) {
		a(value, System.nanoTime()+this.b.convert(delay,timeUnit));
	}

	private void a(V value, long time) {
		LinkedList<V> v = new LinkedList<V>();
		v.add(value);
		// put replaces any list stored under the same time, so the old list is appended after the
		// new value: a later value with an equal due time fires first.
		LinkedList<V> existing = a.put(time, v);
		if( existing!=null ) {
			v.addAll(existing);
		}
		c+=1;
	}

	public int a() {
		return c;
	}

	public final long a(TimeUnit unit) {
		if (a.isEmpty()) {
			return -1;
		} else {
			long firstTime = a.firstKey();
			// Clamped at zero so an overdue entry reports 0, never a negative wait.
			return unit.convert(Math.max(0,firstTime - System.nanoTime()), b);
		}
	}

	public final void b(){
		if( a.isEmpty() ) {
			return;
		}
		long now = System.nanoTime();
		long firstTime = a.firstKey();
		if(  firstTime > now ) {
			return;
		}

		LinkedList<V> pending = new LinkedList<V>();
		while( firstTime <= now ) {
			pending.addAll(a.remove(firstTime));
			if( a.isEmpty() ){
				break;
			}
			firstTime = a.firstKey();
		}

		for( Object value : pending) {
			try {
				c-=1;
				a((V) value);
			} catch (Throwable e) {
				Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
			}
		}
	}

	public List<V> c(){
		ArrayList<V> rc = new ArrayList<V>(a());
		for( LinkedList<V> v : a.values() ) {
			rc.addAll(v);
		}
		a.clear();
		c = 0;
		return rc;
	}

	public abstract void a(V value);

}
