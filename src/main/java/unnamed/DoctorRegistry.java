/*
 * Holds two static synchronized lists of Doctor objects, selected by a list type: 0 picks
 * doctorList and any other value picks backupDoctors. Only doctorList has add, remove and
 * insert-position helpers. findInsertIndex orders by lastMsgTime among non-favourite entries and
 * skips favourites. Multi-step scans lock doctorList explicitly, because the synchronized wrapper
 * guards only single calls.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.elvefen.gongyi_member.object.Doctor;

public class DoctorRegistry {
   public static final String TAG = DoctorRegistry.class.getName();
   public static List<Doctor> doctorList = Collections.synchronizedList(new ArrayList<>());
   public static List<Doctor> backupDoctors = Collections.synchronizedList(new ArrayList<>());
   /**
    * Created at class initialisation, so the thread that first touches DoctorRegistry must have a
    * Looper.
    */
   private static final Handler handler = new Handler();

   public static int getDoctorCount() {
      return doctorList.size();
   }

   /**
    * Returns the index of the first non-favourite whose lastMsgTime is lower than time. For
    * entries [favourite, 50, 30] and time 40, index 1 is passed because 40 is not greater than 50,
    * and the result is 2. An empty list gives 0, and a list of only favourites gives -1.
    */
   public static int findInsertIndex(long time) {
      boolean foundOther = false;
      int lastOther = 0;
      synchronized(doctorList) {
         int result;
         if(doctorList.size() == 0) {
            result = 0;
         } else {
            for(int index = 0; index < doctorList.size(); ++index) {
               if(doctorList.get(index).favourite) {
                  continue;
               }

               foundOther = true;
               if(time > doctorList.get(index).lastMsgTime) {
                  return index;
               }

               lastOther = index;
            }

            // When no non-favourite is older, the result is just after the last non-favourite.
            if(foundOther) {
               result = lastOther + 1;
            } else {
               result = -1;
            }
         }
         return result;
      }
   }

   public static void clearList(int listType) {
      if(listType == 0) {
         doctorList.clear();
      } else {
         backupDoctors.clear();
      }

   }

   /**
    * index must lie in 0..size or the list throws, so a -1 from findInsertIndex has to be handled
    * before calling this; the method always returns true.
    */
   public static boolean addDoctor(int index, Doctor doctor) {
      doctorList.add(index, doctor);
      new StringBuilder("add Doctor: ").append(doctor.id).append("index: ").append(index);
      return true;
   }

   /**
    * Removes only the first entry whose id equals the given id and reports whether one was found.
    */
   public static boolean removeDoctor(String id) {
      boolean removed = false;
      synchronized(doctorList) {
         int index = 0;

         while(true) {
            if(index >= doctorList.size()) {
               break;
            }

            if(doctorList.get(index).id.equals(id)) {
               doctorList.remove(index);
               removed = true;
               break;
            }

            ++index;
         }

         return removed;
      }
   }

   /**
    * Returns false without adding when any entry already has the same id; otherwise appends the
    * doctor at the end.
    */
   public static boolean addDoctor(Doctor doctor) {
      synchronized(doctorList) {
         for(int index = 0; index < doctorList.size(); ++index) {
            if(doctorList.get(index).id.equals(doctor.id)) {
               new StringBuilder("add Doctor, but Doctor already eixsts: ").append(doctor.id);
               return false;
            }
         }
      }

      doctorList.add(doctor);
      new StringBuilder("add Doctor: ").append(doctor.id);
      return true;
   }

   /**
    * Returns the live list rather than a copy, so callers that iterate it must synchronize on it.
    */
   public static List<Doctor> getList(int listType) {
      return listType == 0 ? doctorList : backupDoctors;
   }
}
