#!/usr/bin/env bash
# Usage: bash build/grow.sh [DIR]
# Compiles; every source file that fails is added to build/excluded.txt; repeats until the build is green.
cd "${1:-$(dirname "$0")/..}"
for i in $(seq 1 30); do
  mvn -q -B -o compile > target-grow.log 2>&1 && { echo "green after $i round(s)"; rm -f target-grow.log; exit 0; }
  grep -oE "$PWD/target/gen-src/main/[^:]+\.(kt|java)" target-grow.log | sed "s#$PWD/target/gen-src/main/##" | sort -u > target-bad.txt
  n=$(wc -l < target-bad.txt)
  echo "round $i: $n failing file(s) excluded"
  [ "$n" -eq 0 ] && { grep ERROR target-grow.log | head -30; exit 1; }
  # a failing file built from src/main/dispatch is left out as dispatch/<path>
  while read -r f; do [ -f "src/main/dispatch/$f" ] && echo "dispatch/$f" || echo "$f"; done < target-bad.txt >> build/excluded.txt
done
